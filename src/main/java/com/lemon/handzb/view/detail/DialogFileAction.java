/*
 * Dialog action callback that captures a PosterFragment, an index and a file at creation. When the
 * dialog's action fires, it calls savePoster with those three plus the firing dialog. Each create
 * call yields a new instance whose fields never change.
 */
package com.lemon.handzb.view.detail;

import com.lemon.handzb.view.dialog.superdialog.ActionCallback;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;

import java.io.File;

final class DialogFileAction implements ActionCallback {
    private final PosterFragment owner;
    private final int index;
    private final File file;

    public static ActionCallback create(PosterFragment owner, int index, File file) {
        return new DialogFileAction(owner, index, file);
    }

    private DialogFileAction(PosterFragment owner, int index, File file) {
        this.owner = owner;
        this.index = index;
        this.file = file;
    }

    @Override
    public void onAction(StatusDialog dialog) {
        owner.savePoster(index, file, dialog);
    }
}
