/*
 * Shows the chapters of one book, read from ChapterDatabase, and plays each chapter's mp3 from a
 * per-book folder under the app's external music directory, downloading it first through
 * DownloadTask when the file is absent. Selecting a row goes through the adapter's SelectListener
 * to playChapter, which either plays the stored file with playLocalFile or starts the download
 * whose completion calls playLocalFile. The previous, next and auto-advance paths never play
 * directly; they scroll the chapter list and click the target row's play view, so chapterIndex is
 * updated by the row's own click handling. A runnable that reposts itself on the main handler
 * pushes playback progress to the seek bar and time labels. Book and chapter position live in the
 * companion object, so onCreate must set bookId before any chapter is played.
 */
package com.dramelix.biblia.activities

import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

import app.resources2.ColorRes
import app.resources2.DrawableRes
import res.LayoutRes
import res.StringRes
import app.resources2.ViewIds

import app.adapters.ChapterAdapter
import app.adapters.ChapterContentAdapter

import audio.ChapterDatabase
import app.models.Chapter
import utils.CurrentBook
import utils.TimeUtils

/**
 * Acts as its own OnCompletionListener, registered on the player in onCreate, so the end of a
 * chapter triggers onCompletion.
 */
class ListadeCapitulos : AppCompatActivity(), MediaPlayer.OnCompletionListener {
    private var mediaPlayer: MediaPlayer? = null
    private var timeUtils: TimeUtils? = null
    private var recyclerViewChapters: RecyclerView? = null
    var textViewChapter: TextView? = null
    var textViewCurrentTime: TextView? = null
    var textViewDuration: TextView? = null
    var imageViewPlayPause: ImageView? = null
    var imageViewPrevious: ImageView? = null
    var imageViewNext: ImageView? = null
    var seekBar: SeekBar? = null
    private var layoutPlayer: LinearLayout? = null
    /**
     * Created during construction on the main thread, so progressRunnable and its reposts run
     * there and may touch views.
     */
    private val handler = Handler()

    /**
     * Set true by playLocalFile and flipped only by the broadcast receiver; onPlayClick reads it
     * as whether anything has been played yet, and asks the player itself whether audio is
     * running.
     */
    private var isPlaying = false
    private var adapter: ChapterAdapter? = null
    private var recyclerViewChapterContent: RecyclerView? = null
    private var nowPlayingText = ""
    var notificationManager: NotificationManager? = null

    /**
     * Maps the actions PLAY_PAUSE_ACTION, PREVIOUS, FORWARD and CANCEL to the same player steps as
     * the on-screen buttons; any other action, or a null intent, does nothing.
     */
    private val musicReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            if (intent?.action == "PLAY_PAUSE_ACTION") {
                if (isPlaying) {
                    mediaPlayer?.pause()
                    imageViewPlayPause!!.setImageResource(DrawableRes.ic_play)
                    isPlaying = false
                } else {
                    isPlaying = true
                    mediaPlayer?.start()
                    imageViewPlayPause!!.setImageResource(DrawableRes.ic_pause)
                }
            } else if (intent?.action == "PREVIOUS") {
                // At the first chapter there is nothing earlier, so the action is ignored.
                if (chapterIndex <= 0) return
                // For example, with chapterIndex 5 this scrolls to and, after the layout pass,
                // clicks position 4, the previous chapter.
                recyclerViewChapters!!.scrollToPosition(chapterIndex - 1)
                recyclerViewChapters!!.post {
                    var holder = recyclerViewChapters!!.findViewHolderForAdapterPosition(
                        chapterIndex - 1
                    )
                    holder?.itemView?.findViewById<View>(ViewIds.item_play)?.performClick()
                }
            } else if (intent?.action == "FORWARD") {
                // At the last chapter, or when the list is empty and lastChapterIndex is -1, there
                // is nothing to advance to.
                if (chapterIndex >= lastChapterIndex) return
                // The same scroll and click as onNextClick. Clicking the row's play view goes
                // through the adapter's SelectListener, which updates chapterIndex and calls
                // playChapter.
                recyclerViewChapters!!.scrollToPosition(chapterIndex + 1)
                recyclerViewChapters!!.post {
                    var holder = recyclerViewChapters!!.findViewHolderForAdapterPosition(
                        chapterIndex + 1
                    )
                    holder?.itemView?.findViewById<View>(ViewIds.item_play)?.performClick()
                }

            } else if (intent?.action == "CANCEL") {
                // A stopped player has to be prepared again before it can start; playLocalFile
                // resets and prepares it when the next chapter is played.
                mediaPlayer?.stop()
                imageViewPlayPause!!.setImageResource(DrawableRes.ic_play)
                notificationManager?.cancel(1)
            }
        }
    }
    /**
     * Copies the player's duration and position, in milliseconds, to the two time labels and the
     * seek bar, then reposts itself every 100 ms until removed from the handler.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val duration = mediaPlayer!!.duration.toLong()
            val currentPosition = mediaPlayer!!.currentPosition.toLong()
            textViewDuration!!.text = "" + timeUtils?.formatTime(duration)
            textViewCurrentTime!!.text = "" + timeUtils?.formatTime(currentPosition)
            // The bar's max is 100, set in playLocalFile, and onStopTrackingTouch maps that same
            // scale back to a position with toPosition.
            seekBar!!.progress = timeUtils?.toProgress(currentPosition, duration) as Int
            handler.postDelayed(this, 100)
        }
    }

    /**
     * Held in the companion rather than the instance, so these values are shared by every instance
     * of this screen and outlive it; onCreate and loadChapters reset them for the current book.
     */
    companion object {
        /**
         * Names the per-book download folder used by playLocalFile and DownloadTask; onCreate sets
         * it to the intent's idBook.
         */
        private var bookId = 0
        /**
         * The chapter file playLocalFile opens, set by playChapter just before it is needed.
         */
        private var chapterNumber = 0
        /**
         * Zero-based list position of the selected chapter, derived as number - 1, so chapter 3
         * sits at position 2.
         */
        private var chapterIndex = 0
        /**
         * Size of the chapter list minus one; an empty book gives -1, which blocks every forward
         * move.
         */
        private var lastChapterIndex = 0

    }

    /**
     * Backing out of the content view returns to the chapter list and restores the previous/next
     * buttons that onItemAction hid; only from the list does it leave the screen.
     */
    override fun onBackPressed() {
        if ((recyclerViewChapterContent!!).visibility ==View.VISIBLE) {
            recyclerViewChapters!!.visibility = View.VISIBLE
            (recyclerViewChapterContent!!).visibility =View.GONE
            imageViewNext!!.visibility = View.VISIBLE
            imageViewPrevious!!.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Same two-step exit as onBackPressed, for the header's close button.
     */
    private fun onCloseClick(view: View) {
        if ((recyclerViewChapterContent!!).visibility ==View.VISIBLE) {
            recyclerViewChapters!!.visibility = View.VISIBLE
            (recyclerViewChapterContent!!).visibility =View.GONE
            imageViewNext!!.visibility = View.VISIBLE
            imageViewPrevious!!.visibility = View.VISIBLE
        } else {
            finish()
        }
    }

    /**
     * Until something has played, the button starts the first chapter by clicking the first row;
     * later presses pause or resume the existing player and swap the icon to match.
     */
    private fun onPlayClick(view: View) {
        if (!isPlaying) {
            // Position 0 is only found while that row is laid out; if the list is scrolled away
            // the lookup is null and only a log is written.
            val contentView = recyclerViewChapters?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(ViewIds.item_play)
            if (contentView != null) {
                contentView.performClick()
            } else {
                Log.e("ListadeCapitulos", "contentView es nulo, no se puede hacer performClick()")
            }
        } else {
            mediaPlayer?.let {
                var playPauseImage = DrawableRes.ic_play
                if (it.isPlaying) {
                    it.pause()
                } else {
                    it.start()
                    playPauseImage = DrawableRes.ic_pause
                }
                imageViewPlayPause?.setImageResource(playPauseImage)
            }
        }
    }
    /**
     * With chapterIndex 0 the button does nothing.
     */
    private fun onPreviousClick(view: View) {
        if(chapterIndex>0){
            // The scroll lays the target row out on the next layout pass, so its holder is looked
            // up after that pass
            recyclerViewChapters!!.scrollToPosition(chapterIndex -1)
            recyclerViewChapters!!.post {
                var holder = recyclerViewChapters!!.findViewHolderForAdapterPosition(chapterIndex -1)
                holder?.itemView?.findViewById<View>(ViewIds.item_play)?.performClick()
            }
        }
    }

    /**
     * For example with 10 chapters lastChapterIndex is 9, so from chapterIndex 9 the button does
     * nothing.
     */
    private fun onNextClick(view: View) {
        if(chapterIndex<lastChapterIndex){
            // The scroll lays the target row out on the next layout pass, so its holder is looked
            // up after that pass
            recyclerViewChapters!!.scrollToPosition(chapterIndex +1)
            recyclerViewChapters!!.post {
                var holder = recyclerViewChapters!!.findViewHolderForAdapterPosition(chapterIndex +1)
                holder?.itemView?.findViewById<View>(ViewIds.item_play)?.performClick()
            }
        }
    }

    /**
     * Returns true as soon as any network the ConnectivityManager reports is in the CONNECTED
     * state, and false if none is or the list is empty.
     */
    fun isNetworkAvailable(activity: AppCompatActivity): Boolean {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfos = connectivityManager.allNetworkInfo
        for (networkInfo in networkInfos) {
            if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                return true
            }
        }
        return false
    }

    /**
     * Plays chapterNumber of bookId from the per-book folder, so playChapter must set
     * chapterNumber first; if the file is absent nothing plays and no message is shown, which is
     * also how a failed download ends.
     */
    fun playLocalFile() {
        // Set before the file check, so even a missing file counts as having played for
        // onPlayClick.
        isPlaying = true
        val mediaStorageDir = File(
            this.getExternalFilesDir(
                Environment.DIRECTORY_MUSIC
            )!!.absolutePath + "/" + resources.getString(StringRes.folder_book_waves) + "/" + bookId
        )
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        val outputFile = File(mediaStorageDir, chapterNumber.toString() + ".mp3")
        if (outputFile.exists()) {

            layoutPlayer!!.visibility = View.VISIBLE
            try {
                // reset returns the player to the idle state from whatever state the previous
                // chapter left it in, which setDataSource requires.
                mediaPlayer!!.reset()
                mediaPlayer!!.setDataSource(outputFile.absolutePath)
                // prepare is synchronous, so the main thread waits while the local file is opened.
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
                imageViewPlayPause!!.setImageResource(DrawableRes.ic_pause)

                seekBar!!.progress = 0
                seekBar!!.max = 100
                // Starts the 100 ms update loop for the bar and labels.
                startProgressUpdates()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Records the chapter and updates the labels, then plays the stored file or downloads it
     * first; with no network it only shows a toast.
     */
    fun playChapter(item: Chapter, bookName: String, idBook: Int) {
        chapterNumber = item.number
        nowPlayingText = "Escuchando: " + bookName + getString(StringRes.ch_small) + " " + item.number
        textViewChapter!!.text = bookName + getString(StringRes.ch_small) + item.number

        // This path, built from idBook, matches the one playLocalFile and DownloadTask build from
        // bookId only because onCreate sets bookId to the same idBook.
        val mediaStorageDir = File(
            this.getExternalFilesDir(
                Environment.DIRECTORY_MUSIC
            )!!.absolutePath + "/" + resources.getString(StringRes.folder_book_waves) + "/" + idBook
        )
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        val outputFile = File(mediaStorageDir, item.number.toString() + ".mp3")

        if (outputFile.exists()) {
            playLocalFile()
        } else {
            if (isNetworkAvailable(this)) {
                // The two arguments become aurl[0] and aurl[1] in downloadFile: the remote address
                // and the file name, such as 12.mp3 for chapter 12.
                DownloadTask().execute(item.url, item.number.toString() + ".mp3")
            } else {
                Toast.makeText(
                    this,
                    getString(StringRes.str_conection_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Reads the book's chapters, installs them in a new ChapterAdapter and wires its two
     * listeners: selecting a row plays it, and the row's action shows the chapter's contents.
     */
    fun loadChapters(idBook: Int, bookName: String) {
        CurrentBook.setName(bookName)
        textViewChapter!!.text = "$bookName - ${getString(StringRes.ch)} - 1"
        val dbHelper= ChapterDatabase(this)
        val dataList=dbHelper.getBookChapters(idBook)
        dbHelper.close()

        // Set before any selection so the previous, next and completion bounds match this list.
        lastChapterIndex=(dataList.size-1)
        chapterIndex = 0
        adapter = ChapterAdapter(this, dataList)
        recyclerViewChapters!!.adapter = adapter
        adapter?.setListener(object : ChapterAdapter.SelectListener {
            override fun onItemSelected(chapter: Chapter?) {
                // Assumes chapter numbers start at 1 and follow adapter order, so chapter.number -
                // 1 is the row position used by the scroll-and-click navigation.
                chapterIndex = chapter!!.number - 1
                playChapter(chapter, bookName, idBook)

            }
        })
        adapter?.setActionListener(object : ChapterAdapter.ActionListener {
            override fun onItemAction(chapter: Chapter?) {
                textViewChapter!!.text = "$bookName${getString(StringRes.ch_small)}${chapter?.number}"

                val db=ChapterDatabase(this@ListadeCapitulos)
                // The rows from getChaptersFrom fill the second list, which replaces the chapter
                // list until back or close is pressed.
                val dataList=db.getChaptersFrom(chapter!!.bookId,chapter.number)
                db.close()
                recyclerViewChapters!!.visibility = View.GONE
                (recyclerViewChapterContent!!).visibility =View.VISIBLE
                // INVISIBLE keeps the buttons' space in the layout while they are hidden.
                imageViewNext!!.visibility = View.INVISIBLE
                imageViewPrevious!!.visibility = View.INVISIBLE
                recyclerViewChapterContent!!.adapter = ChapterContentAdapter(this@ListadeCapitulos, dataList)
            }
        })
    }

    /**
     * The first tick runs 100 ms later; each tick then reposts itself.
     */
    fun startProgressUpdates() {
        handler.postDelayed(progressRunnable, 100)
    }

    /**
     * Called by the player at the end of a chapter; after the last one, playback simply stops.
     */
    override fun onCompletion(mp: MediaPlayer) {
        if(chapterIndex < lastChapterIndex){
            recyclerViewChapters?.let { recyclerView ->
                recyclerView.scrollToPosition(chapterIndex + 1)

                // The row is laid out by the next layout pass, as in onNextClick.
                recyclerView.post {
                    val holder = recyclerView.findViewHolderForAdapterPosition(chapterIndex + 1)
                    if (holder != null) {
                        val contentView = holder.itemView.findViewById<View>(ViewIds.item_play)
                        contentView?.performClick()
                    } else {
                        Log.e("ListadeCapitulos", "ViewHolder para la posición ${chapterIndex + 1} es null")
                    }
                }
            } ?: run {
                Log.e("ListadeCapitulos", "recyclerViewChapters es null")
            }
        }
    }

    /**
     * Order matters: the views and the player are looked up and created before loadChapters, which
     * writes textViewChapter, and bookId is set before any chapter can be played.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_chapters)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, ColorRes.status_bar)

        (this.findViewById(ViewIds.ad_view) as AdView?)!!.loadAd(AdRequest.Builder().build())

        val closeButton = findViewById<ImageView>(ViewIds.btn_close)
        val headerTitleTextView = findViewById<TextView>(ViewIds.tv_header_title)

        closeButton.setOnClickListener { onCloseClick(it) }

        // A missing idBook reads as 0; nameBook must be present, as bookName is asserted non-null
        // below.
        val idBook = intent.getIntExtra("idBook", 0)
        val bookName = intent.getStringExtra("nameBook")

        headerTitleTextView.text = bookName
        layoutPlayer = this.findViewById<LinearLayout>(ViewIds.layout_player)
        textViewChapter = this.findViewById<TextView>(ViewIds.tv_chapter)
        textViewCurrentTime = this.findViewById<TextView>(ViewIds.tv_current_time)
        textViewDuration = this.findViewById<TextView>(ViewIds.tv_duration)
        imageViewPlayPause = this.findViewById<ImageView>(ViewIds.btn_play_pause)
        imageViewPrevious = this.findViewById<ImageView>(ViewIds.btn_previous)
        imageViewNext = this.findViewById<ImageView>(ViewIds.btn_next)
        seekBar = this.findViewById<SeekBar>(ViewIds.seek_bar)

        mediaPlayer = MediaPlayer()
        timeUtils = TimeUtils()
        // Routes end of playback to onCompletion, which drives auto-advance.
        mediaPlayer!!.setOnCompletionListener(this)

        recyclerViewChapters = this.findViewById(ViewIds.rv_chapters)
        recyclerViewChapterContent = this.findViewById(ViewIds.rv_chapter_content)
        recyclerViewChapters!!.layoutManager = LinearLayoutManager(this)
        recyclerViewChapterContent!!.layoutManager = LinearLayoutManager(this)

        var db = ChapterDatabase(this)
        db.open()
        db.close()

        bookId = idBook
        loadChapters(idBook, bookName!!)
        layoutPlayer!!.visibility = View.VISIBLE

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            // Stops the updates while dragging so the runnable does not move the thumb under the
            // finger.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                handler.removeCallbacks(progressRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                handler.removeCallbacks(progressRunnable)
                // Converts the bar position back to milliseconds with toPosition, seeks there, and
                // restarts the updates.
                val duration = mediaPlayer!!.duration
                val newPosition = timeUtils!!.toPosition(seekBar.progress, duration)
                mediaPlayer!!.seekTo(newPosition)
                startProgressUpdates()
            }
        })

       imageViewPlayPause?.setOnClickListener { onPlayClick(it) }
       imageViewPrevious?.setOnClickListener{ onPreviousClick(it) }
       imageViewNext?.setOnClickListener { onNextClick(it) }

    }

    /**
     * Releases the player and stops the update loop; clearing the field makes the ?. calls
     * elsewhere skip the released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.let {
            it.reset()
            it.release()
            handler.removeCallbacks(progressRunnable)
            mediaPlayer = null
        }
    }

    /**
     * Downloads one chapter file off the main thread behind a non-cancelable dialog, then hands
     * over to playLocalFile; it takes the url and the file name, and its result is always null.
     */
    inner class DownloadTask : AsyncTask<String?, String?, String?>() {
        /**
         * Built when the task is constructed, which playChapter does on the main thread.
         */
        private val progressDialog: ProgressDialog = ProgressDialog(this@ListadeCapitulos)

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog.setMessage(getString(StringRes.str_loading_audio))
            progressDialog.setCancelable(false)
            progressDialog.show()
        }

        override fun doInBackground(vararg params: String?): String? {
            // Runs on a background thread, so nothing here touches views.
            return downloadFile(*params)
        }

        override fun onPostExecute(result: String?) {
            // onPostExecute runs on the main thread, so playLocalFile may touch views from here.
            onDownloaded(result)
        }

        override fun onProgressUpdate(vararg values: String?) {
            updateProgress(*values)
        }

        protected fun downloadFile(vararg aurl: String?): String? {
            try {
                val mediaStorageDir = File(
                    getExternalFilesDir(
                        Environment.DIRECTORY_MUSIC
                    )!!.absolutePath + "/" + resources.getString(StringRes.folder_book_waves) + "/" + bookId
                )
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs()
                }
                val outputFile = File(mediaStorageDir, aurl[1])
                // The bytes go to a side file that becomes the chapter only once complete, so a
                // dropped connection leaves no partial chapter to play.
                val partFile = File(mediaStorageDir, aurl[1] + ".part")
                val url = URL(aurl[0])
                Log.e("encode url", aurl[0]!!)
                Log.e("encode path", aurl[1]!!)
                val connection = url.openStream()
                val input = BufferedInputStream(connection)
                val output = FileOutputStream(partFile)
                val data = ByteArray(1024)
                var total: Long = 0
                var count: Int
                // Copies in chunks of up to 1024 bytes; total counts reads, not bytes, so a
                // 2500-byte body read as 1024, 1024 and 452 bytes ends at 3.
                while (input.read(data).also { count = it } != -1) {
                    total += 1
                    Log.e("while", "A$total")
                    output.write(data, 0, count)
                }
                output.flush()
                output.close()
                input.close()
                // If any step above throws, the rename is skipped, the chapter file does not
                // exist, and playLocalFile in onDownloaded plays nothing.
                partFile.renameTo(outputFile)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Always null; success shows only in whether the chapter file now exists.
            return null
        }

        /**
         * Called on the main thread after every download, successful or not.
         */
        protected fun onDownloaded(s: String?) {
            // A screen closed during the download has released its player and its dialog's window.
            if (isDestroyed) return
            progressDialog.dismiss()
            playLocalFile()
        }

        protected fun updateProgress(vararg progress: String?) {
            val p = progress[0]
            progressDialog.setMessage("Audio listo " + p?.toInt() + "%")
        }
    }
}
