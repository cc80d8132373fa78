package app.core;

/** AppUtils under the name some screens read its statics by (AppState.currentMSong, ...). */
public abstract class AppState extends AppUtils {
}
