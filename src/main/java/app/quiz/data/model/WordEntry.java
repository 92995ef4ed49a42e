/*
 * Holds one parsed line of a word file in two shapes over the same fields. Quiz questions use the
 * eight-argument constructor and Four Letters words the six-argument one. The word getters read
 * the same fields as the quiz getters, so getWord and getAnswer always agree, and getFirstPart to
 * getFourthPart return optionA to optionD.
 */
package app.quiz.data.model;

/**
 * One line of a raw word file. A quiz question has a text, four options, an answer and an optional
 * explanation; a Four Letters word has the word (its answer) and the four parts it is built from
 * (its options, in order).
 */
public class WordEntry {
    private final int index;
    private final String question, optionA, optionB, optionC, optionD, answer, topic;
    /**
     * Not final because neither constructor sets it; it stays null until setExplanation is called.
     */
    private String explanation;

    public WordEntry(int index, String question, String optionA, String optionB, String optionC,
                     String optionD, String answer, String topic) {
        this.index = index;
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
        this.topic = topic;
    }

    public WordEntry(int index, String word, String firstPart, String secondPart, String thirdPart, String fourthPart) {
        // The word is passed as both the question and the answer, and topic is null, so a word
        // "CART" gives getQuestion, getAnswer and getWord all "CART".
        this(index, word, firstPart, secondPart, thirdPart, fourthPart, word, null);
    }

    public String getQuestion() { return question; }
    public String getOptionA() { return optionA; }
    public String getOptionB() { return optionB; }
    public String getOptionC() { return optionC; }
    public String getOptionD() { return optionD; }
    public String getAnswer() { return answer; }
    public String getExplanation() { return explanation; }
    public void setExplanation(String explanation) { this.explanation = explanation; }

    public String getWord() { return answer; }
    public String getFirstPart() { return optionA; }
    public String getSecondPart() { return optionB; }
    public String getThirdPart() { return optionC; }
    public String getFourthPart() { return optionD; }
}
