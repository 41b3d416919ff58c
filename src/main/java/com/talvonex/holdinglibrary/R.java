package com.talvonex.holdinglibrary;

public final class R {
    public static final class attr {
        public static final int hbl_animate_holding_view = 2130969063;
        public static final int hbl_cancel_color = 2130969064;
        public static final int hbl_cancel_icon = 2130969065;
        public static final int hbl_cancel_offset = 2130969066;
        public static final int hbl_color = 2130969067;
        public static final int hbl_direction = 2130969068;
        public static final int hbl_enabled = 2130969069;
        public static final int hbl_holding_view = 2130969070;
        public static final int hbl_icon = 2130969071;
        public static final int hbl_offset_x = 2130969072;
        public static final int hbl_offset_y = 2130969073;
        public static final int hbl_radius = 2130969074;
        public static final int hbl_second_alpha = 2130969075;
        public static final int hbl_second_radius = 2130969076;

        private attr() {
        }
    }

    public static final class id {
        public static final int end = 2131296753;
        public static final int start = 2131297430;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] HoldingButtonLayout = new int[]{
                attr.hbl_animate_holding_view, // 0
                attr.hbl_cancel_color, // 1
                attr.hbl_cancel_icon, // 2
                attr.hbl_cancel_offset, // 3
                attr.hbl_color, // 4
                attr.hbl_direction, // 5
                attr.hbl_enabled, // 6
                attr.hbl_holding_view, // 7
                attr.hbl_icon, // 8
                attr.hbl_offset_x, // 9
                attr.hbl_offset_y, // 10
                attr.hbl_radius, // 11
                attr.hbl_second_alpha, // 12
                attr.hbl_second_radius // 13
        };

        public static final int HoldingButtonLayout_hbl_animate_holding_view = 0;
        public static final int HoldingButtonLayout_hbl_cancel_color = 1;
        public static final int HoldingButtonLayout_hbl_cancel_icon = 2;
        public static final int HoldingButtonLayout_hbl_cancel_offset = 3;
        public static final int HoldingButtonLayout_hbl_color = 4;
        public static final int HoldingButtonLayout_hbl_direction = 5;
        public static final int HoldingButtonLayout_hbl_enabled = 6;
        public static final int HoldingButtonLayout_hbl_holding_view = 7;
        public static final int HoldingButtonLayout_hbl_icon = 8;
        public static final int HoldingButtonLayout_hbl_offset_x = 9;
        public static final int HoldingButtonLayout_hbl_offset_y = 10;
        public static final int HoldingButtonLayout_hbl_radius = 11;
        public static final int HoldingButtonLayout_hbl_second_alpha = 12;
        public static final int HoldingButtonLayout_hbl_second_radius = 13;

        private styleable() {
        }
    }

    private R() {
    }
}
