// GalleryFinal (image picker), working replacement: the options of one picking. The picker honours the
// selection limit and the photos already selected; crop, rotate, edit and preview screens are not rebuilt, so
// their switches are taken and have no effect (a photo comes back as it is on the device).
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.Collection;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class FunctionConfig {

    final int maxSize;
    final ArrayList<String> selected;

    private FunctionConfig(Builder builder) {
        maxSize = builder.maxSize;
        selected = builder.selected;
    }

    public static class Builder {
        private int maxSize = 9;
        private final ArrayList<String> selected = new ArrayList<>();

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** The photos shown as selected when the picker opens. */
        public Builder setSelected(Collection<PhotoInfo> photos) {
            selected.clear();
            if (photos != null) {
                for (PhotoInfo p : photos) {
                    if (p != null && p.getPhotoPath() != null) selected.add(p.getPhotoPath());
                }
            }
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean square) {
            return this;
        }

        public Builder setCropWidth(int width) {
            return this;
        }

        public Builder setCropHeight(int height) {
            return this;
        }

        public Builder setForceCrop(boolean force) {
            return this;
        }

        public Builder setForceCropEdit(boolean force) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
