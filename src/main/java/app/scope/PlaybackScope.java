package app.scope;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under the name the code types its scope field with. */
public interface PlaybackScope extends CoroutineScope {
}
