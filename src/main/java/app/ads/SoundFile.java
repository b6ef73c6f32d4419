package app.ads;

public class SoundFile {
    private String name;
    private String path;
    private Integer soundId;

    /**
     * The name is the last path segment with ".wav" removed. For example, "sonidos/click.wav"
     * gives "click".
     */
    public SoundFile(String path) {
        this.path = path;

        // Split the path by the file separator
        String[] nameParts = path.split("/");
        String lastPart = nameParts[nameParts.length - 1];

        // Remove the file extension from the last part
        this.name = lastPart.replace(".wav", "");
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns null until SoundPlayer has loaded the sound.
     */
    public Integer getSoundId() {
        return soundId;
    }

    public void setSoundId(Integer soundId) {
        this.soundId = soundId;
    }
}
