package com.dalvevo.ndk;

public final class R {
    private R(){}
    public static final class id{
        
        public static final int e_progress_bar = 0x7f0900ec;
        
        public static final int e_progress_text = 0x7f0900ed;
        
        private id(){}
    }
    
    public static final class layout{
        
        public static final int esdk_dialog_progress = 0x7f0c0053;
        
        private layout(){}
    }

    public static final class string{
        public static final int app_name = 0x7f0f001c;
        private string(){}
    }
}
