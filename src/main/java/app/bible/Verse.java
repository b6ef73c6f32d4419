/*
 * Plain data holder for one verse row: an id plus book, chapter and verse numbers and text, all
 * filled through setters; id has no getter.
 */
package app.bible;

public class Verse {
    
    private int id;
    private int book;
    private int chapter;
    private int verse;
    private String text;

    // Getters
	
    public int getBook() { return book; }
    public int getChapter() { return chapter; }
    public String getText() { return text; }
    public int getVerse() { return verse; }

    // Setters
	
	public void setBook(int v) { this.book=v; }
    public void setChapter(int v) { this.chapter=v; }
    public void setId(int id) { this.id=id; }
    public void setText(String v) { this.text=v; }
    public void setVerse(int v) { this.verse=v; }
	
}
