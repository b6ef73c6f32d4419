package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

@SuppressWarnings({"unused", "unchecked"})
public abstract class FragmentHostBase {

    public abstract boolean isHostAvailable();
    public abstract View findViewById(int id);

    // The class named by className needs a public no-argument constructor, and args become its
    // arguments.
    public Fragment instantiate(Context context, String className, Bundle args) {
        return Fragment.instantiate(context, className, args);
    }
}
