/*
 * Holds the dialog's display values as public fields for a data-binding layout, and each setter
 * stores its value and then calls notifyPropertyChanged with a fixed integer id so bound views
 * refresh. StatusDialog keeps one instance and forwards its chained setters here.
 */
package com.lemon.handzb.view.dialog.superdialog;

import android.databinding.BaseObservable;

import com.lemon.handzb.widget.NumberProgressBar;

public class DialogModel extends BaseObservable {
    public String title;
    public boolean loading;
    public String caption;
    public String detail;
    public int progress;
    public String progressText;
    public int max;
    public String message;

    /**
     * Static and given the target view and value, so it can be called without a model instance; no
     * clamping against max is done here.
     */
    public static void bindProgress(NumberProgressBar view, int value) {
        view.setProgress(value);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(76);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(7);
    }

    /**
     * This is the only getter; StatusDialog reads it so loading is set, and progress reset, only
     * when the flag actually changes.
     */
    public boolean isLoading() {
        return loading;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(8);
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        notifyPropertyChanged(13);
    }

    public void setMax(int max) {
        this.max = max;
        notifyPropertyChanged(49);
    }

    public void setCaption(String caption) {
        this.caption = caption;
        notifyPropertyChanged(9);
    }

    public void setDetail(String detail) {
        this.detail = detail;
        notifyPropertyChanged(11);
    }

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(57);
    }
}
