package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;

public interface FragmentCallback {

    /**
     * Receives the fragment together with the manager it is attached to.
     */
    void onAttach(m_2 fm, Fragment f);
}
