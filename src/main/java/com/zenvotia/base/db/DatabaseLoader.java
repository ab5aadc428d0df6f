/*
 * Loads a Cursor off the main thread from the subclass's queryCursor, caches the last delivered
 * cursor, and reloads when the observed data changes. loadInBackground registers a
 * ForceLoadContentObserver on each new cursor. deliverResult swaps the cache and closes the
 * superseded cursor, while onReset and onCanceled close cursors that no one will receive.
 */
package com.zenvotia.base.db;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;

public abstract class DatabaseLoader extends AsyncTaskLoader<Cursor> {
    /**
     * Set by subclasses; passed to setNotificationUri on each loaded cursor.
     */
    public Uri notificationUri;
    public Cursor cachedCursor;
    public final Loader<Cursor>.ForceLoadContentObserver contentObserver;

    public abstract Cursor queryCursor();

    public DatabaseLoader(Context context) {
        super(context);
        this.contentObserver = new Loader.ForceLoadContentObserver();
    }

    @Override
    public void deliverResult(Cursor cursor) {
        // After a reset no one consumes results, so an arriving cursor is closed and dropped.
        if (isReset()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        Cursor oldCursor = this.cachedCursor;
        this.cachedCursor = cursor;
        if (isStarted()) {
            super.deliverResult(cursor);
        }
        // Closes the previous cursor only if it differs from the new one, so redelivering the
        // cached cursor from onStartLoading does not close it.
        if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    @Override
    public Cursor loadInBackground() {
        Cursor cursor = queryCursor();
        if (cursor != null) {
            // Runs the query here on the background thread.
            cursor.getCount();
            cursor.registerContentObserver(this.contentObserver);
            cursor.setNotificationUri(getContext().getContentResolver(), this.notificationUri);
        }
        return cursor;
    }

    @Override
    public void onCanceled(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    public void onReset() {
        super.onReset();
        onStopLoading();
        Cursor cursor = this.cachedCursor;
        if (cursor != null && !cursor.isClosed()) {
            this.cachedCursor.close();
        }
        this.cachedCursor = null;
    }

    @Override
    public void onStartLoading() {
        Cursor cursor = this.cachedCursor;
        if (cursor != null) {
            deliverResult(cursor);
        }
        // Reloads if the observer flagged a change while stopped, or if nothing is cached yet;
        // otherwise only the cached cursor is delivered.
        if (takeContentChanged() || this.cachedCursor == null) {
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        cancelLoad();
    }
}
