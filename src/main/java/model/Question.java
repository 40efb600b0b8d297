/*
 * An immutable question: its six strings are set once, in the same order as DatabaseHelper's
 * question columns (question, op1, op2, op3, answer, image). A table row therefore maps straight
 * onto the constructor arguments.
 */
package model;

/** One exam question: its text, three options, the text of the correct option and an image name ("" for none). */
public class Question {
    private final String question;
    private final String option1;
    private final String option2;
    private final String option3;
    private final String answer;
    private final String image;

    /**
     * Nothing is checked or trimmed; each value is kept exactly as it was passed.
     */
    public Question(String question, String option1, String option2, String option3, String answer, String image) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.answer = answer;
        this.image = image;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getAnswer() {
        return answer;
    }

    public String getImage() {
        return image;
    }
}
