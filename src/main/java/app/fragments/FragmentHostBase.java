package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

@SuppressWarnings({"unused", "unchecked"})
public abstract class FragmentHostBase {

    public abstract boolean isHostAvailable();
    public abstract View findViewById(int i);

    // The class named by fragment needs a public no-argument constructor, and arg becomes its
    // arguments.
    public Fragment instantiate(Context context, String fragment, Bundle arg) {
        return Fragment.instantiate(context, fragment, arg);
    }
}
