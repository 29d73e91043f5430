package androidx.recyclerview;

public final class R {
   private R() {
   }

   public static final class attr {
      public static int fastScrollEnabled = 2130903254;
      public static int fastScrollHorizontalThumbDrawable = 2130903255;
      public static int fastScrollHorizontalTrackDrawable = 2130903256;
      public static int fastScrollVerticalThumbDrawable = 2130903257;
      public static int fastScrollVerticalTrackDrawable = 2130903258;
      public static int layoutManager = 2130903334;
      public static int recyclerViewStyle = 2130903506;
      public static int reverseLayout = 2130903511;
      public static int spanCount = 2130903533;
      public static int stackFromEnd = 2130903544;

      private attr() {
      }
   }

   public static final class dimen {
      public static int fastscroll_default_thickness = 2131099743;
      public static int fastscroll_margin = 2131099744;
      public static int fastscroll_minimum_range = 2131099745;
      public static int item_touch_helper_max_drag_scroll_per_frame = 2131099753;
      public static int item_touch_helper_swipe_escape_max_velocity = 2131099754;
      public static int item_touch_helper_swipe_escape_velocity = 2131099755;

      private dimen() {
      }
   }

   public static final class id {
      public static int item_touch_helper_previous_elevation = 2131230923;

      private id() {
      }
   }

   public static final class styleable {
      public static int[] RecyclerView;
      public static int RecyclerView_android_clipToPadding;
      public static int RecyclerView_android_descendantFocusability;
      public static int RecyclerView_android_orientation = 0;
      public static int RecyclerView_fastScrollEnabled;
      public static int RecyclerView_fastScrollHorizontalThumbDrawable;
      public static int RecyclerView_fastScrollHorizontalTrackDrawable;
      public static int RecyclerView_fastScrollVerticalThumbDrawable;
      public static int RecyclerView_fastScrollVerticalTrackDrawable;
      public static int RecyclerView_layoutManager;
      public static int RecyclerView_reverseLayout;
      public static int RecyclerView_spanCount;
      public static int RecyclerView_stackFromEnd;

      static {
         RecyclerView_android_clipToPadding = 1;
         RecyclerView_android_descendantFocusability = 2;
         RecyclerView_fastScrollEnabled = 3;
         RecyclerView_fastScrollHorizontalThumbDrawable = 4;
         RecyclerView_fastScrollHorizontalTrackDrawable = 5;
         RecyclerView_fastScrollVerticalThumbDrawable = 6;
         RecyclerView_fastScrollVerticalTrackDrawable = 7;
         RecyclerView_layoutManager = 8;
         RecyclerView_reverseLayout = 9;
         RecyclerView_spanCount = 10;
         RecyclerView_stackFromEnd = 11;
         int[] attrs = new int[]{16842948, 16842987, 16842993, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903334, 2130903511, 2130903533, 2130903544};
         RecyclerView = attrs;
      }

      private styleable() {
      }
   }
}
