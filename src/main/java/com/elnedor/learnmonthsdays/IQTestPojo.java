package com.elnedor.learnmonthsdays;

/**
 * One IQ question. type true is a two-button question, false a fill-the-gap row whose empty cell
 * among ques1..ques3 takes the answer. title is the question's string resource.
 */
public class IQTestPojo {
    private final boolean type;
    private final int title;
    private final String ques1, ques2, ques3;
    private final String option1, option2;
    private final String mAnswer;

    public IQTestPojo(boolean type, int title, String ques1, String ques2, String ques3,
                      String option1, String option2, String mAnswer) {
        this.type = type;
        this.title = title;
        this.ques1 = ques1;
        this.ques2 = ques2;
        this.ques3 = ques3;
        this.option1 = option1;
        this.option2 = option2;
        this.mAnswer = mAnswer;
    }

    public boolean isType() {
        return type;
    }

    public int getTitle() {
        return title;
    }

    public String getQues1() {
        return ques1;
    }

    public String getQues2() {
        return ques2;
    }

    public String getQues3() {
        return ques3;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getmAnswer() {
        return mAnswer;
    }
}
