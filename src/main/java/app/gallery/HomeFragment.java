/*
 * Shows gallery categories in a one-column grid, fetched as JSON from a configured URL when the
 * device is online or read from a local database when it is not. onCreateView wires the views,
 * starts loading an interstitial ad, and then either runs LoadCategoriesTask or fills the list
 * from storage. The task parses the response, stores each category and rebuilds the adapter. The
 * categories list and the two name arrays share one index, so a tapped position picks the same
 * entry in each. A tap or long press opens ActivityImagenesNueva with those arrays after a delay,
 * and each opening counts toward showing the ad.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.newimagenes.newimghome.actividades.ActivityImagenesNueva;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import adapters.CategoryAdapter;
import data.CategoryDatabase;
import network.NetworkHelper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import models.Category;
import decoration.SpacingItemDecoration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.resources2.AppSettings;
import app.resources2.ColorRes;
import app.resources2.DimenRes;
import app.resources2.ResourceIdsA;
import app.resources2.ResourceIdsB;
import app.resources2.ResourceIdsE;
import app.resources2.ViewIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    RecyclerView recyclerView;
    private InterstitialAd interstitialAd;

    /**
     * Holds Category objects, one per row. The adapter is built over this same list object, so
     * removals here change what it shows. In the offline path it is replaced by the list read from
     * the database.
     */
    List categories;
    ArrayList imageNames;
    ArrayList categoryNames;
    NetworkHelper networkHelper;
    /**
     * Kept in step with imageNames and categoryNames, because both arrays are recopied after each
     * append, so entry i of each array matches the category at position i.
     */
    String[] imageNameArray;
    String[] categoryNameArray;
    public CategoryDatabase database;
    private ProgressBar progressBar;
    private Category category;
    CategoryAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout = null;
    /**
     * Runs from 1 to 3 between ads, and is only advanced while an ad is loaded.
     */
    int adCounter = 1;

    /**
     * Initializes the ads SDK and requests one interstitial. interstitialAd is null until a load
     * succeeds, and becomes null again once the ad is shown or a load fails; a fresh load starts
     * each time a shown ad is dismissed.
     */
    private void loadInterstitialAd() {
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // Cargar el anuncio intersticial
        InterstitialAd.load(getActivity(), getResources().getString(ResourceIdsE.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // With no ad loaded, maybeShowAd does nothing and leaves adCounter unchanged, so
                // no further ad appears until another load succeeds.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // Requests the next ad so that a later third opening has one to show.
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the reference as soon as the ad is shown means maybeShowAd
                        // cannot call show on the same object again.
                        interstitialAd = null;
                    }

                });
            }
        });

    }

    // Shows the loaded interstitial on every third call
    private void maybeShowAd() {
        // Example: with adCounter at 1 and an ad loaded, the first two calls raise it to 2 and
        // then 3. The third call shows the ad and puts the counter back to 1.
        if (interstitialAd != null) {
            if (adCounter == 3) {
                interstitialAd.show(getActivity());
                adCounter = 1;
            } else {
                adCounter++;
            }
        }
    }


    /**
     * Raw AsyncTask. execute must be given a String array whose first element is the URL, since
     * doInBackground casts its parameters to String[] and downloadJson reads element 0.
     */
    private class LoadCategoriesTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Runs off the main thread, and whatever the helper returns is handed to onPostExecute
            // unchanged.
            return downloadJson((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            // An answer that comes after the screen has been left is dropped.
            if (!isAdded()) return;
            parseResult((String)result);
        }

        protected String downloadJson(String... strings) {
            return NetworkHelper.getJsonFromUrl(strings[0]);
        }

        /**
         * Runs on the main thread from onPostExecute. A null or empty body only hides the spinner
         * and shows the error text, and the adapter is left as it was.
         */
        protected void parseResult(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            if (result == null || result.length() == 0) {
                Toast.makeText(getActivity(), getResources().getString(ResourceIdsE.server_error), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    JSONObject jObject = new JSONObject(result);
                    // The response must be an object holding an array under this key. Each element
                    // needs both a category_name and an image string, or getString throws and the
                    // loop stops at that element.
                    JSONArray jArray = jObject.getJSONArray("ArteBiblico");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject obj = jArray.getJSONObject(i);
                        Category category = new Category();
                        // Every parsed category is also written to the database, which is what the
                        // offline branch of onCreateView reads back.
                        database.addCategory(new Category(obj.getString("category_name"), obj.getString("image")));
                        category.setCategoryName(obj.getString("category_name"));
                        category.setImage(obj.getString("image"));
                        categories.add(category);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getResources().getString(ResourceIdsE.server_error), Toast.LENGTH_SHORT).show();
                }
                // If parsing throws partway, the error is shown, and the categories added before it
                // stay in the list and are still shown.
                for (int i = 0; i < categories.size(); i++) {
                    category = (Category) categories.get(i);
                    imageNames.add(category.getImage());
                    // The passed array is always one slot too short, so toArray returns a new one
                    // each time. For example, three categories give arrays of length 1, 2 and then
                    // 3.
                    imageNameArray = (String[]) imageNames.toArray(imageNameArray);
                    categoryNames.add(category.getCategoryName());
                    categoryNameArray = (String[]) categoryNames.toArray(categoryNameArray);
                }
                // A new adapter is built after every load, over the same categories list.
                setupAdapter();
            }
        }
    }

    /**
     * Empties the list and both name arrays before a reload. Removing index 0 size times drops
     * every item, and a single range notice then tells the adapter. With size 0 the adapter is not
     * touched, and it may still be null then, because setupAdapter has not run.
     */
    public void clearCategories() {
        imageNames.clear();
        categoryNames.clear();
        imageNameArray = new String[0];
        categoryNameArray = new String[0];
        int size = categories.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                categories.remove(0);
            }
            adapter.notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Called after each load so the grid shows the current categories list, and it must run on the
     * main thread because it sets the RecyclerView adapter.
     */
    public void setupAdapter() {
        adapter = new CategoryAdapter(getActivity(), categories);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(ResourceIdsB.menu_home, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIdsA.fragment_home, container, false);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the home menu
        // would not be added.
        setHasOptionsMenu(true);
        loadInterstitialAd();

        this.recyclerView = view.findViewById(ViewIds.recycler_view);
        progressBar = view.findViewById(ViewIds.progress_bar);
        this.swipeRefreshLayout = view.findViewById(ViewIds.swipe_refresh_layout);
        this.swipeRefreshLayout.setColorSchemeResources(ColorRes.refresh_color_first, ColorRes.refresh_color_second, ColorRes.refresh_color_third, ColorRes.refresh_color_fourth);
        // A grid with a span count of 1, so categories show as a single vertical column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(getActivity(), DimenRes.item_spacing);
        this.recyclerView.addItemDecoration(spacingItemDecoration);
        // The collections are created before the first load below, which fills them. The empty
        // arrays start the toArray chain used in parseResult and in the offline loop.
        this.database = new CategoryDatabase(getActivity());
        this.categories = new ArrayList<>();
        this.imageNames = new ArrayList<>();
        this.categoryNames = new ArrayList<>();
        this.imageNameArray = new String[this.imageNames.size()];
        this.categoryNameArray = new String[this.categoryNames.size()];
        this.networkHelper = new NetworkHelper(getActivity());
        // RecyclerItemClickListener tells taps and long presses apart, and both lead to the same
        // screen with different delays.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this.recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The arrays are read when the runnable runs, 400 ms after the tap. A refresh that
                // finishes in between changes what is sent with the position. Nothing is started
                // once the screen has been left.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        Intent intent = new Intent(getActivity(), ActivityImagenesNueva.class);
                        intent.putExtra("POSITION_ID", position);
                        intent.putExtra("IMAGE_ARRAY", imageNameArray);
                        intent.putExtra("IMAGE_CATNAME", categoryNameArray);
                        startActivity(intent);
                        maybeShowAd();
                    }
                }, 400);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Same as a tap, but it waits 1000 ms instead of 400.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        Intent intent = new Intent(getActivity(), ActivityImagenesNueva.class);
                        intent.putExtra("POSITION_ID", position);
                        intent.putExtra("IMAGE_ARRAY", imageNameArray);
                        intent.putExtra("IMAGE_CATNAME", categoryNameArray);
                        startActivity(intent);
                        maybeShowAd();
                    }
                }, 1000);
            }
        }));

        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The connectivity check runs 3 seconds after the pull. The spinner is stopped
                // before loading starts, and the list is emptied first so new results do not pile
                // onto old ones. Nothing is done once the screen has been left.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        if (NetworkHelper.isNetworkAvailable(getActivity())) {
                            swipeRefreshLayout.setRefreshing(false);
                            clearCategories();
                            new LoadCategoriesTask().execute(new String[] { AppSettings.getGalleryUrl(getActivity()) });
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(getActivity(), getResources().getString(ResourceIdsE.no_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);
            }
        });

        // Only this start-up check chooses between network and storage. If the download then
        // fails, the error toast is shown and nothing is read from the database in this path.
        if (NetworkHelper.isNetworkAvailable(getActivity())) {
            new LoadCategoriesTask().execute(new String[] { AppSettings.getGalleryUrl(getActivity()) });
        } else {
            // Offline: show what was stored in the local database
            this.categories = this.database.getCategories();
            // An empty store still gets an adapter, so the grid is set up and simply shows
            // nothing.
            if (this.categories.size() == 0)
                Toast.makeText(getActivity(), getResources().getString(ResourceIdsE.no_saved_images), Toast.LENGTH_SHORT).show();
            setupAdapter();
            // Fills the name arrays the same way parseResult does, so a tapped position indexes
            // them too.
            for (int i = 0; i < this.categories.size(); i++) {
                this.category = (Category) this.categories.get(i);
                this.imageNames.add(this.category.getImage());
                this.imageNameArray = (String[])this.imageNames.toArray(this.imageNameArray);
                this.categoryNames.add(this.category.getCategoryName());
                this.categoryNameArray = (String[])this.categoryNames.toArray(this.categoryNameArray);
            }
        }
        return view;
    }

    /**
     * Turns raw touches on the RecyclerView into item clicks and long presses without consuming
     * them.
     */
    class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener listener;

        private GestureDetector gestureDetector;

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
            this.listener = listener;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here makes gestureDetector.onTouchEvent report true for the
                    // up event that ends a tap, which is what onInterceptTouchEvent tests.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses arrive through this callback rather than through a return
                    // value, so the item under the press point is looked up here.
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && listener != null)
                        listener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            View childView = HomeFragment.this.recyclerView.findChildViewUnder(event.getX(), event.getY());
            // Because of the order of the && checks, the detector only sees events that fall on a
            // child view.
            if (childView != null && this.listener != null && this.gestureDetector.onTouchEvent(event))
                this.listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
            // Returning false means touches are never intercepted, so scrolling and the child
            // views keep receiving the touch stream.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {}

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
    }

    /**
     * Implemented once in onCreateView, and both methods receive the row view and its adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
