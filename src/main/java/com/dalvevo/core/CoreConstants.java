/*
 * Holds integer and string constants in two nested classes and has no behavior of its own.
 * RequestTag is a flat block of integer tags whose values run without gaps from 100 to 221.
 * RequestState splits outcome codes into integer states in the 1000s and string codes that are
 * compared as text.
 */
package com.dalvevo.core;

/**
 * Only the two nested classes expose values to other code; the outer class acts as their shared
 * namespace.
 */
public class CoreConstants {
    /**
     * Private, so nothing outside CoreConstants and its nested classes can read this string; every
     * public value lives in RequestTag or RequestState.
     */
    private static final String VERSION = "2.1.15";

    /**
     * Each TAG_n constant holds exactly the number n, so a tag's value can be read off its name.
     * The declarations are not in numeric order (TAG_191 comes before TAG_190, and TAG_100 sits
     * after TAG_210), so look a tag up by name rather than by its position in this block.
     */
    public static class RequestTag {
        /**
         * Every value from 100 through 221 is taken, 122 tags in all, so a new tag that must not
         * collide with these needs a value outside that range.
         */
        public static final int TAG_101 = 101;
        public static final int TAG_102 = 102;
        public static final int TAG_103 = 103;
        public static final int TAG_104 = 104;
        public static final int TAG_105 = 105;
        public static final int TAG_106 = 106;
        public static final int TAG_107 = 107;
        public static final int TAG_108 = 108;
        public static final int TAG_109 = 109;
        public static final int TAG_110 = 110;
        public static final int TAG_111 = 111;
        public static final int TAG_112 = 112;
        public static final int TAG_113 = 113;

        public static final int TAG_114 = 114;
        public static final int TAG_115 = 115;
        public static final int TAG_116 = 116;
        public static final int TAG_117 = 117;
        public static final int TAG_118 = 118;
        public static final int TAG_119 = 119;
        public static final int TAG_120 = 120;
        public static final int TAG_121 = 121;
        public static final int TAG_122 = 122;
        public static final int TAG_123 = 123;
        public static final int TAG_124 = 124;
        public static final int TAG_125 = 125;
        public static final int TAG_126 = 126;
        public static final int TAG_127 = 127;
        public static final int TAG_128 = 128;
        public static final int TAG_129 = 129;
        public static final int TAG_130 = 130;
        public static final int TAG_131 = 131;
        public static final int TAG_132 = 132;
        public static final int TAG_133 = 133;
        public static final int TAG_134 = 134;
        public static final int TAG_135 = 135;
        public static final int TAG_136 = 136;
        public static final int TAG_137 = 137;
        public static final int TAG_138 = 138;
        public static final int TAG_139 = 139;
        public static final int TAG_140 = 140;
        public static final int TAG_141 = 141;
        public static final int TAG_142 = 142;
        public static final int TAG_143 = 143;
        public static final int TAG_144 = 144;
        public static final int TAG_145 = 145;
        public static final int TAG_146 = 146;
        public static final int TAG_147 = 147;
        public static final int TAG_148 = 148;
        public static final int TAG_149 = 149;
        public static final int TAG_150 = 150;
        public static final int TAG_151 = 151;
        public static final int TAG_152 = 152;
        public static final int TAG_153 = 153;
        public static final int TAG_154 = 154;
        public static final int TAG_155 = 155;
        public static final int TAG_156 = 156;
        public static final int TAG_157 = 157;
        public static final int TAG_158 = 158;
        public static final int TAG_159 = 159;

        public static final int TAG_160 = 160;

        public static final int TAG_161 = 161;
        public static final int TAG_162 = 162;
        public static final int TAG_163 = 163;
        public static final int TAG_164 = 164;
        public static final int TAG_165 = 165;
        public static final int TAG_166 = 166;
        public static final int TAG_167 = 167;

        public static final int TAG_168 = 168;
        public static final int TAG_169 = 169;
        public static final int TAG_170 = 170;
        public static final int TAG_171 = 171;

        public static final int TAG_172 = 172;
        public static final int TAG_173 = 173;

        public static final int TAG_174 = 174;
        public static final int TAG_175 = 175;

        public static final int TAG_176 = 176;

        public static final int TAG_177 = 177;
        public static final int TAG_178 = 178;

        public static final int TAG_179 = 179;
        public static final int TAG_180 = 180;
        public static final int TAG_181 = 181;
        public static final int TAG_182 = 182;
        public static final int TAG_183 = 183;
        public static final int TAG_184 = 184;
        public static final int TAG_185 = 185;

        public static final int TAG_186 = 186;
        public static final int TAG_187 = 187;

        public static final int TAG_188 = 188;

        public static final int TAG_189 = 189;

        public static final int TAG_191 = 191;


        /**
         * Declared after TAG_191; only the name and the value matter, not where the line sits.
         */
        public static final int TAG_190 = 190;

        public static final int TAG_192 = 192;

        public static final int TAG_193 = 193;
        public static final int TAG_194 = 194;

        public static final int TAG_195 = 195;
        public static final int TAG_196 = 196;

        public static final int TAG_197 = 197;
        public static final int TAG_198 = 198;

        public static final int TAG_199 = 199;
        public static final int TAG_200 = 200;


        public static final int TAG_201 = 201;

        public static final int TAG_202 = 202;

        public static final int TAG_203 = 203;

        public static final int TAG_204 = 204;
        public static final int TAG_205 = 205;

        public static final int TAG_206 = 206;

        public static final int TAG_207 = 207;
        public static final int TAG_208 = 208;
        public static final int TAG_209 = 209;


        public static final int TAG_210 = 210;

        /**
         * The lowest tag sits here among the 200s but still belongs to the same unbroken 100 to
         * 221 run.
         */
        public static final int TAG_100 = 100;

        public static final int TAG_211 = 211;
        public static final int TAG_212 = 212;
        public static final int TAG_213 = 213;
        public static final int TAG_214 = 214;
        public static final int TAG_215 = 215;
        public static final int TAG_216 = 216;
        public static final int TAG_217 = 217;
        public static final int TAG_218 = 218;

        public static final int TAG_219 = 219;
        public static final int TAG_220 = 220;
        public static final int TAG_221 = 221;

    }

    /**
     * Two families of codes live here. The int constants are plain numbers that callers compare
     * with ==. The String constants are text and must be compared with equals, because two
     * distinct String objects can hold the same characters.
     */
    public static class RequestState {
        /**
         * 访问成功
         */
        public static final int REQUEST_SUCCESS = 1000;
        /**
         * 上下文为空
         */
        public static final int NULL_CONTEXT = 1100;

        /**
         * These follow NULL_CONTEXT in steps of one, and each is an outcome distinct from
         * REQUEST_SUCCESS at 1000, so a check against 1000 alone separates success from all of
         * them.
         */
        public static final int EMPTY_DOMAIN = 1101;
        public static final int EMPTY_PARAM = 1102;
        public static final int REQUEST_FAIL = 1103;
        public static final int EMPTY_METHOD = 1104;
        public static final int INTERNET_DISCONNECTED = 1105;

        /**
         * 访问服务器成功后的底层响应码
         */
        public static final String RESPONSE_SUCCESS = "e1000";
        /**
         * All of these codes share the same letter prefix and differ only in what follows it. They
         * are kept as opaque strings, so match each one exactly, prefix included, rather than
         * parsing a numeric part out of it.
         */
        public static final String RESPONSE_INPUT_CAPTCHA = "eaa058";
        public static final String RESPONSE_UID_MISMATCH = "eaa087";
        public static final String RESPONSE_INPUT_BEHAVIOR = "eaa081";
        public static final String RESPONSE_ACCOUNT_CANCEL = "eaa015";
        public static final String RESPONSE_SCAN_SUCCESS = "eaa089";
        public static final String RESPONSE_CONFIRM_SUCCESS = "eaa091";
        public static final String RESPONSE_TOKEN_NOT_EXIST = "eaa092";
        /**
         * RESPONSE_ACCOUNT_CANCELED and RESPONSE_ACCOUNT_CANCEL hold different strings, so the two
         * names are not interchangeable.
         */
        public static final String RESPONSE_ACCOUNT_CANCELED = "eaa065";

    }
}
