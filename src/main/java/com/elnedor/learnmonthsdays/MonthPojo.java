package com.elnedor.learnmonthsdays;

/**
 * One word to spell: nine letter slots, padded with "NULL" past the word's end, and the number of
 * letters, which ends the letter-sound chain.
 */
public class MonthPojo {
    private final String c1, c2, c3, c4, c5, c6, c7, c8, c9;
    private final int count;

    public MonthPojo(String c1, String c2, String c3, String c4, String c5, String c6, String c7,
                     String c8, String c9, int count) {
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
        this.c4 = c4;
        this.c5 = c5;
        this.c6 = c6;
        this.c7 = c7;
        this.c8 = c8;
        this.c9 = c9;
        this.count = count;
    }

    public String getC1() {
        return c1;
    }

    public String getC2() {
        return c2;
    }

    public String getC3() {
        return c3;
    }

    public String getC4() {
        return c4;
    }

    public String getC5() {
        return c5;
    }

    public String getC6() {
        return c6;
    }

    public String getC7() {
        return c7;
    }

    public String getC8() {
        return c8;
    }

    public String getC9() {
        return c9;
    }

    public int getCount() {
        return count;
    }
}
