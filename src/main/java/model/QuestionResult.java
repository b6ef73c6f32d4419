/*
 * Parcelable value record of one question's outcome; writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** How one question went: the answer chosen, the right one, and whether it was right or skipped. */
public class QuestionResult implements Parcelable {
    private final String question;
    private final String chosen;
    private final String correct;
    private final boolean answeredCorrectly;
    private final boolean skipped;

    public QuestionResult(String question, String chosen, String correct, boolean answeredCorrectly, boolean skipped) {
        this.question = question;
        this.chosen = chosen;
        this.correct = correct;
        this.answeredCorrectly = answeredCorrectly;
        this.skipped = skipped;
    }

    protected QuestionResult(Parcel in) {
        // Reads in exactly the order writeToParcel writes: three strings, then two ints where
        // nonzero means true. Reordering either side mixes up the fields.
        this(in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0);
    }

    public String getQuestion() {
        return question;
    }

    public String getChosen() {
        return chosen;
    }

    public String getCorrect() {
        return correct;
    }

    public boolean isAnsweredCorrectly() {
        return answeredCorrectly;
    }

    public boolean isSkipped() {
        return skipped;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(chosen);
        dest.writeString(correct);
        // Booleans are written as ints, 1 for true and 0 for false, to match the reader's
        // comparison with 0.
        dest.writeInt(answeredCorrectly ? 1 : 0);
        dest.writeInt(skipped ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Static CREATOR that Android requires to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<QuestionResult> CREATOR = new Creator<QuestionResult>() {
        @Override
        public QuestionResult createFromParcel(Parcel in) {
            return new QuestionResult(in);
        }

        @Override
        public QuestionResult[] newArray(int size) {
            return new QuestionResult[size];
        }
    };
}
