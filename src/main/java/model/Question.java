/*
 * Holds one trivia question. Its lists are stored and returned as passed, without copying, so a
 * caller's later changes to them show through.
 */
package model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One trivia question: its text, its options, the index of the right option (-1: any option is right) and the
 * background name of each option (the category it is built with is filtered on before and not kept).
 */
public class Question {
    private final String text;
    private final ArrayList answers;
    private final int correctIndex;
    private final ArrayList backgrounds;

    public Question(String text, ArrayList answers, int correctIndex, String category, ArrayList backgrounds) {
        this.text = text;
        this.answers = answers;
        this.correctIndex = correctIndex;
        this.backgrounds = backgrounds;
    }

    public String getText() {
        return text;
    }

    public List getAnswers() {
        return answers;
    }

    public int getCorrectIndex() {
        return correctIndex;
    }

    /**
     * Returned as a Collection, so callers can't index it without a cast, although the stored
     * value is an ArrayList.
     */
    public Collection getBackgrounds() {
        return backgrounds;
    }
}
