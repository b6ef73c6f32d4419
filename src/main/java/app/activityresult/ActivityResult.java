/*
 * Pairs a result code with an optional Intent so the pair can travel through a Parcel.
 * writeToParcel writes the code, then a 0/1 presence flag, then the Intent only when present. The
 * Parcel constructor, reached through CREATOR, reads these back in the same order. toString
 * renders the two standard codes by name through resultCodeToString.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Immutable pair of an activity result code and its optional data Intent.
 */
public final class ActivityResult implements Parcelable {

    private final int resultCode;
    private final Intent data;

    /**
     * @param resultCode The integer result code.
     * @param data An optional Intent carrying result data.
     */
    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    ActivityResult(Parcel in) {
        resultCode = in.readInt();
        // A flag of 0 means no Intent bytes follow, so data stays null. This read order must match
        // writeToParcel exactly, or later fields would be misread.
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    /**
     * Activity.RESULT_OK and RESULT_CANCELED come back by name. Any other code, for example 5,
     * comes back as its decimal text "5".
     */
    public static String resultCodeToString(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                return "RESULT_OK";
            case Activity.RESULT_CANCELED:
                return "RESULT_CANCELED";
            default:
                return String.valueOf(resultCode);
        }
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return "ActivityResult{"
                + "resultCode=" + resultCodeToString(resultCode)
                + ", data=" + data
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The flag lets the reader tell a null Intent apart from a written one, because a null
        // Intent writes nothing after this flag.
        dest.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(dest, flags);
        }
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel in) {
            return new ActivityResult(in);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };

}
