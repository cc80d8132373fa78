/*
 * Gson TypeToken subclass that captures MSong, so JSON can be parsed into it.
 */
package ir.calmenix.app.crawler;

import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.models.MSong;

public final class SongCrawler$nextSong$1$1 extends TypeToken<MSong> {}
