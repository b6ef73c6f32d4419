/*
 * Shows the chapters of a book in a RecyclerView, with one highlighted row and play, share and
 * delete actions on each row. onCreateViewHolder inflates a ChapterHolder, and onBindViewHolder
 * passes it to bindChapter, which sets the title, the background and the share and delete
 * handlers. Tapping play reports the chapter to the SelectListener, moves selectedPosition and
 * redraws every row, so only one row keeps the selected background. Share looks for the chapter's
 * mp3 under the app's external music directory and, if the file exists, hands it to shareFile.
 * Both listeners must be set before their buttons are tapped.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import app.models.Chapter
import app.resources2.DrawableRes
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.state.AppState

import java.io.File

class ChapterAdapter(private val context: Context, private var chapters: List<Chapter>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first chapter is highlighted before any
     * tap.
     */
    private var selectedPosition = 0
    private var listener: SelectListener? = null
    private var actionListener: ActionListener? = null
    fun setListener(listener: SelectListener?) {
        this.listener = listener
    }
    fun setActionListener(listener: ActionListener?) {
        this.actionListener = listener
    }
    /**
     * Turns the file into a content URI through the FileProvider registered as the package name
     * plus ".provider", so the receiving app reads it through the granted read permission and not
     * a raw path. The text extra joins the book name, the chapter number and a store link built
     * from the package name.
     */
    fun shareFile(book: String,chapter: Int, file: File) {
        val fileUrl = "file://" + file.absolutePath
        val intent = Intent(Intent.ACTION_SEND, Uri.parse(fileUrl))
        val fileUri = Uri.parse(fileUrl)
        val filePath = File(fileUri.path!!)
        val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", filePath)
        val shareText = book+" : "+chapter+" " + "https://play.google.com/store/apps/details?id=" + context.packageName
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.setDataAndType(uri, "*/*")
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        // NEW_TASK lets the chooser start even when the context is not an activity.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ChapterHolder {
        val itemView: View =
            LayoutInflater.from(viewGroup.context).inflate(LayoutIds.chapter_item, viewGroup, false)
        return ChapterHolder(itemView)
    }


    override fun getItemCount(): Int {
        return chapters.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chapter: ChapterHolder = holder as ChapterHolder
        bindChapter(chapter, position)
    }

    inner class ChapterHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        val row: RelativeLayout = mView.findViewById(ViewIds.chapter_row)
        val title: TextView = mView.findViewById(ViewIds.chapter_title)
        val iconView: ImageView = mView.findViewById(ViewIds.chapter_icon)
        val shareButton: ImageView = mView.findViewById(ViewIds.share_button)
        val deleteButton: ImageView = mView.findViewById(ViewIds.delete_button)
        override fun toString(): String {
            return super.toString() + " '" + title.text + "'"
        }

        init {
            mView.findViewById<View>(ViewIds.item_play).setOnClickListener { v: View? ->
                listener!!.onItemSelected(
                    chapters[bindingAdapterPosition]
                )
                // The listener gets the chapter first. notifyDataSetChanged then rebinds every
                // row, and bindChapter clears the old highlight and paints the new one.
                selectedPosition = bindingAdapterPosition
                notifyDataSetChanged()
            }
        }

    }

    fun bindChapter(holder: ChapterHolder, position: Int) {
        // The number comes from the list position, not from chapter.number: position 0 shows 1 and
        // position 4 shows 5.
        holder.title.text = context.getString(StringIds.chapter) + " \uD83D\uDFE0 " + (position+1)

        // Holders are recycled, so each branch must set a background, or a reused row would keep a
        // stale highlight.
        if (selectedPosition == position) {
            holder.row.setBackgroundResource(DrawableRes.chapter_selected_background)
        }else{
            holder.row.setBackgroundResource(DrawableRes.chapter_background)
        }
        // Shares the chapter's mp3 only if it is already on the device.
        holder.shareButton.setOnClickListener { v: View? ->
            val path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!.absolutePath + "/" + context.resources.getString(
                StringIds.folder_book_waves
            )+"/"+chapters[position].folder

            val mFolder = File(path)
            if (!mFolder.exists()) {
                mFolder.mkdirs()
            }
            val file = chapters[position].number.toString()+".mp3"
            val outputFile = File(mFolder, file)
            // When the mp3 has not been saved yet, the tap does nothing.
            if(outputFile.exists()){
                shareFile(AppState.current.bookName,chapters[position].number, outputFile)
            }

        }
        // The chapter is only passed to the ActionListener. The adapter does not remove it from
        // its own list.
        holder.deleteButton.setOnClickListener { v: View? ->
            actionListener!!.onItemAction(
                chapters[position]
            )
        }
    }
    /**
     * Receives the chapter whose play button was tapped.
     */
    interface SelectListener {
        fun onItemSelected(chapter: Chapter?)
    }
    /**
     * Receives the chapter whose delete button was tapped.
     */
    interface ActionListener {
        fun onItemAction(chapter: Chapter?)
    }
}
