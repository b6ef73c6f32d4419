/*
 * Shows a yes/no confirmation dialog whose title, message and button labels are passed as fragment
 * arguments, and reports the choice to the host activity. newInstance stores the values in a
 * Bundle. onCreateDialog reads them back, finds the two text views in the inflated layout, fills
 * them, and builds an AlertDialog whose buttons call the listener. The host activity, captured in
 * onAttach, is both the context for inflation and the listener, so it must implement
 * ConfirmListener. The viewId string is handed back unchanged with each answer, so one listener
 * can tell which dialog replied.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public class ConfirmDialogFragment extends DialogFragment {
    private String title;
    private String message;
    private String yesText;
    private String noText;
    private String viewId;

    private TextView titleView;
    private TextView messageView;

    private ConfirmListener listener;

    public interface ConfirmListener {
        /**
         * confirmed is true for the positive button and false for the negative one; viewId is the
         * value that was given to newInstance.
         */
        void onResult(Boolean confirmed,String viewId);
    }

    private Activity activity;

    public static ConfirmDialogFragment newInstance(String title,
                                                    String message,
                                                    String yesText,
                                                    String noText,
                                                    String viewId) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("yes",yesText);
        args.putString("no",noText);
        // This key must match the one read in readArguments, or viewId comes back null.
        args.putString("view_id_tex",viewId);
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // activity is set in onAttach, which the framework calls before onCreateDialog.
        View view = LayoutInflater.from(activity).inflate(LayoutIds.dialog_confirm,null);

        // The order matters: bindText reads both the text fields and the found views, so those
        // must be set first.
        readArguments();
        findViews(view);
        bindText();

        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(yesText,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onResult(true,viewId);
                    }
                }).setNegativeButton(noText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(dialog !=null) listener.onResult(false,viewId);
                    }
                }).create();
        return alertDialog;
    }
    public void bindText(){

        titleView.setText(title);
        messageView.setText(message);

    }
    public void readArguments(){

        if(getArguments()!=null){
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            yesText = getArguments().getString("yes");
            noText = getArguments().getString("no");
            viewId = getArguments().getString("view_id_tex");
        }
    }
    public void findViews(View view){

        titleView = view.findViewById(ViewIds.dialog_title);
        messageView = view.findViewById(ViewIds.dialog_message);


    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

        try {
            // A host that does not implement ConfirmListener fails here with a ClassCastException
            // carrying the activity's description.
            this.listener = (ConfirmDialogFragment.ConfirmListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }
}
