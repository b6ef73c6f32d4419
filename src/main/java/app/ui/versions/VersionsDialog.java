/*
 * Bottom-sheet dialog that shows the selected passages and then the same verses in other versions.
 * onCreate creates the settings, the book-name lookup and the version repository. When book infos
 * exist, it also creates a BookStore set to the first passage's version. setupDialog writes every
 * passage from App's book-info and selected-passage lists into a header text. It then loads
 * versions from the repository for the first passage's version. For each version it switches the
 * BookStore, reads the verses of every passage, and adds one VersionModel per verse to the list
 * shown by the adapter.
 */
package app.ui.versions;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.data.versions.VersionEntity;
import app.data.versions.VersionRepository;

import app.galmero.LanguageKeyRepository;

import app.bible.BookStore;
import app.bible.Verse;

import util.DividerDecoration;


import app.resources2.AppSettings;
import resources.LayoutIds;
import app.resources2.ViewIds;

import org.dalmefen.versionesapp.garretor.App;

public class VersionsDialog extends BottomSheetDialogFragment {

    /**
     * Collects the rows of every loaded version in loop order. It is handed to the adapter by
     * reference, so the adapter sees each later addition.
     */
    final List models = new ArrayList();
    List<VersionEntity> versionList;
    VersionModel currentItem;
    String[] labels;

    AppSettings settings;



    protected BookStore bookStore;

    protected LanguageKeyRepository bookNames;

    int[] textSizes;

    private RecyclerView recyclerView;
    private VersionListAdapter adapter;
    protected VersionRepository repository;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with a null parent because dialog.setContentView attaches it further down.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.versions_dialog, null);

        TextView passageData=view.findViewById(ViewIds.passage_text);
        TextView title=view.findViewById(ViewIds.title_text);
        recyclerView=view.findViewById(ViewIds.versions_list);

        // settings, bookStore and repository are set in onCreate, which must run before this method.
        adapter=new VersionListAdapter(settings.getTextSize());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 16));
        recyclerView.setAdapter(adapter);


        StringBuilder passageDetails=new StringBuilder();
        // getBookInfos and getSelectedPassages are read as parallel lists: entry i of each
        // describes the same passage, so the passage list must be at least as long. For example,
        // abbreviation "Jn", name "John", chapter 3 and verse 16 append "Jn John 3:16", a blank
        // line, the text and another blank line.
        for(int i=0;i< App.getBookInfos().size();i++){
            passageDetails.append(App.getBookInfos().get(i).getAbbr());
            passageDetails.append(" ");
            passageDetails.append(App.getBookInfos().get(i).getBookName());
            passageDetails.append(" ");
            passageDetails.append(App.getSelectedPassages().get(i).getChapter());
            passageDetails.append(":");
            passageDetails.append(App.getSelectedPassages().get(i).getVerse());
            passageDetails.append("\n");
            passageDetails.append("\n");
            passageDetails.append(App.getBookInfos().get(i).getText());
            passageDetails.append("\n");
            passageDetails.append("\n");


        }
        passageData.setText(passageDetails.toString());
        passageData.setTextSize(settings.getTextSize());
        // This must come before the next line: view has no parent until it becomes the dialog's
        // content, and getParent would return null.
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);


        OtherVersionsLoader otherVersionsLoader;
        // Reference 0 picks the version whose other versions are listed. This needs at least one
        // passage, because bookStore is only created in onCreate when passages exist.
        otherVersionsLoader=new OtherVersionsLoader(App.getSelectedPassages().get(0).getVersion());
        // An empty result adds no rows, and setItems is never called, because that call sits
        // inside the loop.
        versionList=otherVersionsLoader.loadVersions();
        for(VersionEntity versionEntity : versionList) {
            int versionNumber= versionEntity.getNumber();
            System.out.println("VERSION IS: "+versionNumber);
            // Switches the shared BookStore to this version so the getVerses calls below read its
            // text. After the loop, the store stays on the last version.
            bookStore.setVersion(versionNumber);
            for(int i=0;i<App.getBookInfos().size();i++) {
                // One reference can return several verses. Each verse becomes its own row, with
                // chapter and verse taken from the returned Verse.
                List verses=bookStore.getVerses(App.getSelectedPassages().get(i).getBook(),
                        App.getSelectedPassages().get(i).getChapter(),
                        App.getSelectedPassages().get(i).getVerse());
                String bookName=bookNames.findName(App.getSelectedPassages().get(i).getBook(), BookStore.nameKey);
                // The abbreviation depends only on versionNumber, so it is the same for every
                // reference of this version.
                String abbreviation=repository.getVerAbbr(versionNumber);
                for(Verse verse:((List<Verse>)verses)) {
                    currentItem=new VersionModel();
                    currentItem.setVersion(abbreviation);
                    currentItem.setBook(bookName);
                    currentItem.setChapter(Integer.toString(verse.getChapter()));
                    currentItem.setVerse(Integer.toString(verse.getVerse()));
                    currentItem.setText(verse.getText());
                    models.add(currentItem);
                }

            }
            System.out.println("COMPATE MODEL ADPATER LIST SIZE IS: "+models.size());
            // Called once per version, so the list is redrawn after each version is appended, and
            // the last call shows every row.
            adapter.setItems(models);


        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings=new AppSettings(getContext());

        bookNames=new LanguageKeyRepository(getContext());
        repository=new VersionRepository(getContext());


        // bookStore is left null when there are no book infos. Otherwise it starts on the first
        // passage's version until setupDialog switches it.
        if(App.getBookInfos().size()>0) {
            bookStore =new BookStore(getContext());
            bookStore.setVersion(App.getSelectedPassages().get(0).getVersion());
        }

    }


    private class OtherVersionsLoader {
        int version;

        OtherVersionsLoader(int version){
            this.version=version;
        }

        public List loadVersions() {
            // Reads repository from the enclosing dialog at call time, so onCreate must already
            // have set it.
            return VersionsDialog.this.repository.loadOtherVersions(version);
        }
    }
}
