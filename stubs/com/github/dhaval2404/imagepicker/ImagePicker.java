// Stand-in for com.github.dhaval2404:imagepicker (ImagePicker), which is not served here. start()
// opens the platform's image pick (ACTION_GET_CONTENT, image/*) from a small picker fragment added
// to the calling fragment; the picked image is scaled to maxResultSize, written as a JPEG of at most
// compress() KB to a file in the cache folder, and its path is handed to the calling fragment's
// onActivityResult under EXTRA_FILE_PATH ("extra.file_path"). There is no crop screen here: crop()
// keeps the whole picture. Only the members the app calls.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImagePicker {
    public static final String EXTRA_FILE_PATH = "extra.file_path";

    private ImagePicker() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static final class Builder {
        private final Fragment fragment;
        private int maxWidth;
        private int maxHeight;
        private int maxSizeKb;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** No crop screen here: the whole picture is kept. */
        public Builder crop() {
            return this;
        }

        /** Largest file size of the result, in KB. */
        public Builder compress(int maxSize) {
            maxSizeKb = maxSize;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** The result reaches the fragment's onActivityResult with this request code. */
        public void start(int requestCode) {
            Bundle args = new Bundle();
            args.putInt("requestCode", requestCode);
            args.putInt("maxWidth", maxWidth);
            args.putInt("maxHeight", maxHeight);
            args.putInt("maxSizeKb", maxSizeKb);
            PickFragment picker = new PickFragment();
            picker.setArguments(args);
            fragment.getChildFragmentManager().beginTransaction().add(picker, "ImagePicker").commitNow();
        }
    }

    /** Runs the platform pick and turns the picked content into a file. */
    public static final class PickFragment extends Fragment {
        private static final int PICK_IMAGE = 1;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                // Only the gallery pick is offered in this stub, while the real ImagePicker first
                // lets the user choose camera or gallery unless limited to one source.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(pick, PICK_IMAGE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Intent result = null;
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                try {
                    // Only the path extra is set in this stub, unlike the real ImagePicker, which
                    // also sets the file's Uri as the intent's data.
                    result = new Intent().putExtra(EXTRA_FILE_PATH, save(data.getData()).getAbsolutePath());
                } catch (IOException e) {
                    // A failed read or save is reported as RESULT_CANCELED in this stub, where the
                    // real ImagePicker gives its RESULT_ERROR with an error message extra.
                    resultCode = Activity.RESULT_CANCELED;
                }
            } else {
                resultCode = Activity.RESULT_CANCELED;
            }
            Fragment caller = getParentFragment();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            caller.onActivityResult(requireArguments().getInt("requestCode"), resultCode, result);
        }

        private File save(Uri uri) throws IOException {
            Bitmap bitmap;
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            Bundle args = requireArguments();
            int maxWidth = args.getInt("maxWidth");
            int maxHeight = args.getInt("maxHeight");
            float scale = 1f;
            if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
                scale = Math.min(scale, (float) maxWidth / bitmap.getWidth());
            }
            if (maxHeight > 0 && bitmap.getHeight() > maxHeight) {
                scale = Math.min(scale, (float) maxHeight / bitmap.getHeight());
            }
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            long maxBytes = args.getInt("maxSizeKb") * 1024L;
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            int quality = 100;
            do {
                jpeg.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
                quality -= 10;
            } while (maxBytes > 0 && jpeg.size() > maxBytes && quality > 0);
            File file = new File(requireContext().getCacheDir(), "image_picker_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                jpeg.writeTo(out);
            }
            return file;
        }
    }
}
