package app.data.versions;

public class VersionEntity {

    int versionId;
    private int number;
    private int active;
    /**
     * Only rows whose value here is 1 pass the DAO's list and count queries. The class has no
     * getter for it.
     */
    private int copyRight;
    private String verAbbr;
    private String transLang;
    private String verName;

    public int getActive() {
        return active;
    }

    public int getNumber() {
        return number;
    }

    public String getVerName() {
        return verName;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCopyRight(int copyRight) {
        this.copyRight = copyRight;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTransLang(String transLang) {
        this.transLang = transLang;
    }

    public void setVerAbbr(String verAbbr) {
        this.verAbbr = verAbbr;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }
}
