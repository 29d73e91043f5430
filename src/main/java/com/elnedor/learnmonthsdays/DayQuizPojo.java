/*
 * Holds one quiz row as fourteen final values fixed by the constructor and handed back unchanged
 * by plain getters. Nothing in the class relates the letters to answerCount or to each other, so
 * callers must supply a consistent row.
 */
package com.elnedor.learnmonthsdays;

/**
 * One row of a spelling quiz: nine letter slots (ques1..ques9), four tile letters (ans1..ans4)
 * and the number of blanks to fill.
 */
public class DayQuizPojo {
    private final String ques1, ques2, ques3, ques4, ques5, ques6, ques7, ques8, ques9;
    private final String ans1, ans2, ans3, ans4;
    /**
     * Kept as a plain int: the class never counts the blanks among the slots itself.
     */
    private final int answerCount;

    /**
     * Takes the nine slots, then the four tiles, then the count, in that argument order. Each
     * value is stored as given, with no null or range check, so a swapped argument goes unnoticed.
     */
    public DayQuizPojo(String ques1, String ques2, String ques3, String ques4, String ques5,
                       String ques6, String ques7, String ques8, String ques9, String ans1,
                       String ans2, String ans3, String ans4, int answerCount) {
        this.ques1 = ques1;
        this.ques2 = ques2;
        this.ques3 = ques3;
        this.ques4 = ques4;
        this.ques5 = ques5;
        this.ques6 = ques6;
        this.ques7 = ques7;
        this.ques8 = ques8;
        this.ques9 = ques9;
        this.ans1 = ans1;
        this.ans2 = ans2;
        this.ans3 = ans3;
        this.ans4 = ans4;
        this.answerCount = answerCount;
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

    public String getQues4() {
        return ques4;
    }

    public String getQues5() {
        return ques5;
    }

    public String getQues6() {
        return ques6;
    }

    public String getQues7() {
        return ques7;
    }

    public String getQues8() {
        return ques8;
    }

    public String getQues9() {
        return ques9;
    }

    public String getAns1() {
        return ans1;
    }

    public String getAns2() {
        return ans2;
    }

    public String getAns3() {
        return ans3;
    }

    public String getAns4() {
        return ans4;
    }

    public int getAnswerCount() {
        return answerCount;
    }
}
