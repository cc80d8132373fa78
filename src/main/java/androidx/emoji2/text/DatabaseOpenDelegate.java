package androidx.emoji2.text;

import androidx.room.RoomOpenDelegate;

/**
 * Room's open delegate under the name AppDatabase_Impl returns it by.
 */
public abstract class DatabaseOpenDelegate extends RoomOpenDelegate {
    public DatabaseOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
