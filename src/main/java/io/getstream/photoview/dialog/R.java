package io.getstream.photoview.dialog;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int backgroundView = 2131427875;
        public static int dismissContainer = 2131428349;
        public static int imagesPager = 2131428709;
        public static int rootContainer = 2131429564;
        public static int transitionImageContainer = 2131429934;
        public static int transitionImageView = 2131429935;
    }

    public static final class layout {
        private layout() {}

        public static int view_image_viewer = 2131624565;
    }

    public static final class style {
        private style() {}

        public static int ImageViewerDialog = 2132148596;
        public static int ImageViewerDialog_Default = 2132148597;
        public static int ImageViewerDialog_NoStatusBar = 2132148598;
    }
}
