package org.bramenix.circularprogress;

public final class R {
	public static final class styleable {
		public static final int [] CircularProgressView = { 0x7f04002c, 0x7f040045, 0x7f0400c3, 0x7f0401ea, 0x7f0402eb };
		public static final int CircularProgressView_angleAnimationDurationMillis=0;
		public static final int CircularProgressView_borderWidth = 1;
		public static final int CircularProgressView_colorSequence = 2;
		public static final int CircularProgressView_minSweepAngle = 3;
		public static final int CircularProgressView_sweepAnimationDurationMillis=4;
	}
	public static final class integer {
		public static final int circular_default_angleAnimationDurationMillis=0x7f0a0006;
		public static final int circular_default_miniSweepAngle=0x7f0a0007;
		public static final int circular_default_sweepAnimationDuration=0x7f0a0008;
	}
	public static final class dimen {
		public static final int circular_default_border_width=0x7f070052;
	}
	public static final class color {
		public static final int circular_blue=0x7f06002e;
		public static final int circular_green=0x7f06002f;
		public static final int circular_red=0x7f060030;
		public static final int circular_yellow=0x7f060031;
	}
	public static final class attr {
		public static final int angleAnimationDurationMillis=0x7f04002c;
		public static final int borderWidth=0x7f040045;
		public static final int colorSequence=0x7f0400c3;
		public static final int minSweepAngle=0x7f0401ea;
		public static final int sweepAnimationDurationMillis=0x7f0402eb;
	}
	public static final class array {
		public static final int circular_default_color_sequence=0x7f030002;
	}
}
