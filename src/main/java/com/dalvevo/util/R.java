package com.dalvevo.util;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int e_util_test_bool = 2131034147;

        private bool() {
        }
    }

    public static final class id {
        public static final int e_progress_bar = 2131296492;
        public static final int e_progress_text = 2131296493;
        public static final int glide_custom_view_target_tag = 2131296522;

        private id() {
        }
    }

    public static final class layout {
        public static final int esdk_dialog_progress = 2131492947;

        private layout() {
        }
    }

    public static final class string {
        public static final int e_util_test_text = 2131689632;

        private string() {
        }
    }
}
