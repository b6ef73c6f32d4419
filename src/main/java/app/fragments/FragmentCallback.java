/*
 * Declares one callback that receives a FragmentManager and a Fragment on attach.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentCallback {

    void onAttach(FragmentManager fm, Fragment f);
}
