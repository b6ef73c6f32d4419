/*
 * Shows each Chapter as a row titled with the chapter string and the chapter number, reusing the
 * chapter row layout. The holder hides the share and delete buttons once, when the row is created.
 * Binding never touches those buttons, so recycled rows stay without them.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.models.Chapter
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

/**
 * The chapter-content list of ListadeCapitulos: the chapters of a book from the chosen one on, one row each, shown
 * in the chapter rows' look without their share and content buttons.
 */
class ChapterContentAdapter(private val context: Context, private val chapters: List<Chapter>) :
    RecyclerView.Adapter<ChapterContentAdapter.ContentHolder>() {

    class ContentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(ViewIds.chapter_title)

        /**
         * Runs once per holder, not per bind.
         */
        init {
            view.findViewById<View>(ViewIds.share_button).visibility = View.GONE
            view.findViewById<View>(ViewIds.delete_button).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.chapter_item, parent, false))

    override fun getItemCount(): Int = chapters.size

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The title joins the chapter string, a space and the number, so chapter 3 reads as the
        // chapter string followed by " 3".
        holder.title.text = context.getString(StringIds.chapter) + " " + chapters[position].number
    }
}
