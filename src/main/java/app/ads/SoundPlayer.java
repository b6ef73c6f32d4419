/*
 * Loads every file in the asset folder sonidos into a SoundPool when constructed, and plays those
 * sounds on request. Each file becomes a SoundFile that records its pool id. Files that fail to
 * open are skipped and left out of the list, and playSound ignores any sound without an id.
 */
package app.ads;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SoundPlayer {
    private AssetManager assets;
    private SoundPool soundPool;
    private List<SoundFile> sounds;

    public SoundPlayer(Context context) {
        sounds = new ArrayList<>();
        assets = context.getAssets();
        // At most five streams play at once.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        loadAll();
    }

    private void loadSound(SoundFile sound) throws IOException {
        AssetFileDescriptor afd = assets.openFd(sound.getPath());
        sound.setSoundId(soundPool.load(afd, 1));
        afd.close();
    }

    private void loadAll() {
        String[] soundFiles;
        try {
            soundFiles = assets.list("sonidos");
        } catch (IOException e) {
            // If the folder cannot be listed, the player stays empty.
            return;
        }

        for (String file : soundFiles) {
            try {
                String path = "sonidos/" + file;
                SoundFile sound = new SoundFile(path);
                loadSound(sound);
                sounds.add(sound);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public List<SoundFile> getSounds() {
        return sounds;
    }

    public void playSound(SoundFile sound) {
        Integer soundId = sound.getSoundId();
        if (soundId == null)
            return;
        // Plays at full volume on both channels, priority 1, with no loop and at normal rate.
        soundPool.play(soundId, 1, 1, 1, 0, 1);
    }
}
