package model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One trivia question: its text, its options, the index of the right option (-1: any option is right), its
 * category and the background name of each option.
 */
public class Question {
    private final String text;
    private final ArrayList answers;
    private final int correctIndex;
    private final String category;
    private final ArrayList backgrounds;

    public Question(String text, ArrayList answers, int correctIndex, String category, ArrayList backgrounds) {
        this.text = text;
        this.answers = answers;
        this.correctIndex = correctIndex;
        this.category = category;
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

    public String getCategory() {
        return category;
    }

    public Collection getBackgrounds() {
        return backgrounds;
    }
}
