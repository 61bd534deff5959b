package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import draw.board.lib.util.DrawUtils;

/**
 * Stand-in for the media picker library (not served): opens the system picker for pictures and
 * returns the picked file's path, read from the media store.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private Context context;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter options) {
        this.context = context;
        return new Intent(Intent.ACTION_PICK).setType(options.type).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.max > 1);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        PickerMediaResult result = new PickerMediaResult();
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            MediaModel file = new MediaModel();
            file.setPath(DrawUtils.getPathFromUri(context, intent.getData()));
            result.getData().add(file);
        }
        return result;
    }
}
