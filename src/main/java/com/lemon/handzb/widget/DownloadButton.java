/*
 * A custom button that paints its state: a solid background, or during a download only top and
 * bottom border lines with a translucent bar growing from the left, plus centred text.
 * setTaskState picks the colours, clickability and a string-resource label for each TaskState.
 * setProgress then rewrites the label and the bar's right edge. onSizeChanged builds the border
 * path and the bar height from the view size, and onDraw layers background, bar and text in that
 * order. Until setTaskState runs, backgroundColor is 0, which drawColor paints as transparent.
 */
package com.lemon.handzb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.lemon.hand.R;
import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.util2.SystemUtils;

public class DownloadButton extends View {
    private Context context;

    //绘制边框的 Path
    private Path borderPath;

    //背景矩形
    private RectF bgRect;

    //绘制背景的画笔
    private Paint borderPaint;

    //绘制进度条的画笔
    private Paint progressPaint;

    //进度条长度
    private RectF progressRect;

    //进度条颜色
    private int progressColor;

    //绘制文字的画笔
    private Paint textPaint;

    //文字基线的y轴
    private float textBaseline;

    //文字大小
    private int textSize;

    //文字和边框的间隔
    private int textPadding;

    //文字内容
    private String text;

    //当前的状态
    private TaskState taskState;

    //文字颜色
    private int textColor;

    //背景颜色
    private int backgroundColor;

    //完成状态的颜色;正常状态的颜色;按下的状态颜色
    private int completedColor, normalColor, pressedColor;

    //边框宽度
    private float strokeWidth;

    //是否可点击
    private boolean isClickable;

    //是否正在下载
    private boolean isDownloading;

    /**
     * Font top is negative and bottom positive, so |top+bottom|/2 is how far the baseline must sit
     * below the vertical centre to centre the glyph box; e.g. top -40 and bottom 10 give 15. Null
     * metrics give 0, leaving the baseline on the centre line.
     */
    private float getTextCenterOffset(Paint.FontMetrics fontMetrics) {
        if (fontMetrics == null) {
            return 0.0f;
        }
        float offset =
                Math.abs(fontMetrics.top + fontMetrics.bottom) / 2;
        return offset;
    }

    /**
     * This is the only constructor; it keeps the context for the dp/sp conversions and resource
     * lookups in initPaints.
     */
    public DownloadButton(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    /**
     * Takes the spec size whatever the mode, so the width never depends on the text.
     */
    private int measureWidthSpec(int measureSpec) {
        int size = MeasureSpec.getSize(measureSpec);
        return size;
    }

    private void initPaints() {
        textPadding =
                DensityUtil.dp2px(context, 6);
        textSize = DensityUtil.sp2px(context, 16);
        strokeWidth = DensityUtil.dp2px(getContext(), 1.5f);
        textColor = Color.WHITE;
        normalColor = SystemUtils.getThemeColor(context);
        completedColor = context.getResources().getColor(R.color.dark_gray);
        pressedColor = context.getResources().getColor(R.color.cyunzb_red_press);
        progressColor = Color.parseColor("#a0f46969");

        //边框
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is stroked half a pixel wider than strokeWidth, the value used to keep the
        // bar inside the two border lines.
        borderPaint.setStrokeWidth(strokeWidth + 0.5f);
        borderPaint.setColor(normalColor);

        //进度条
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);

        //文字
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // Computed once from the text size set just above; changing the text size later would also
        // need this offset recomputed.
        textBaseline =
                getTextCenterOffset(textPaint.getFontMetrics());

        // Only the tops are fixed here, half a stroke down so the bar starts inside the top line;
        // right and bottom come from onSizeChanged and setProgress.
        bgRect = new RectF(0, strokeWidth / 2, 0, 0);
        progressRect = new RectF(0, strokeWidth / 2, 0, 0);
    }

    /**
     * While downloading, no fill is drawn, only the border lines; otherwise the whole canvas is
     * flooded with backgroundColor, which setTaskState and the touch handling choose.
     */
    private void drawBackground(Canvas canvas) {
        if (isDownloading) {
            canvas.drawPath(borderPath, borderPaint);
        } else {
            canvas.drawColor(backgroundColor);
        }
    }

    /**
     * Outside EXACTLY, the text extent is taken as the measured width of a fixed two-character
     * sample, plus textPadding above and below and the view's vertical padding; AT_MOST caps it at
     * the spec size. E.g. sample 32 px and textPadding 6 px with no view padding give 44 px.
     */
    private int measureHeightSpec(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            float textWidth = textPaint.measureText("测试");
            int desiredHeight =
                    (int) textWidth + textPadding * 2 + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(desiredHeight, specSize);
            } else {
                result = desiredHeight;
            }
        }
        return result;
    }

    /**
     * Drawn only while downloading, before the text so the label stays on top of the bar.
     */
    private void drawProgress(Canvas canvas) {
        if (isDownloading) {
            canvas.drawRect(progressRect, progressPaint);
        }
    }

    private String getStringRes(int id){
        return getContext().getString(id);
    }

    /**
     * CENTER alignment makes x the middle of the text, and adding the baseline offset to half the
     * height centres it vertically; null or empty text draws nothing.
     */
    private void drawText(Canvas canvas) {
        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, getWidth() / 2, getHeight() / 2 + textBaseline, textPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawProgress(canvas);
        drawText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidthSpec(widthMeasureSpec);
        int height = measureHeightSpec(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bgRect.right = w;
        bgRect.bottom = h;
        // The bar's bottom sits half a stroke above the view's bottom, so it stays between the two
        // border lines.
        progressRect.bottom = h - strokeWidth / 2;
        //初始化边框path
        borderPath = new Path();
        borderPath.moveTo(0, 0);
        borderPath.lineTo(w, 0);
        borderPath.moveTo(0, h);
        borderPath.lineTo(w, h);
        borderPath.close();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not clickable, DOWN, UP and CANCEL skip the superclass and return true, so the
        // gesture is consumed and no click listener fires; MOVE always reaches the superclass.
        // When clickable, DOWN paints pressedColor, UP or CANCEL restores normalColor, and the
        // superclass handles click detection.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isClickable) {
                    backgroundColor = pressedColor;
                    invalidate();
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isClickable) {
                    backgroundColor = normalColor;
                    invalidate();
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                return super.onTouchEvent(event);
            default:
                break;
        }
        return true;
    }

    /**
     * The text the button shows.
     */
    public String getText() {
        return text;
    }

    /**
     * The bar width is the integer getWidth()*progress/100, e.g. 300 px at 45 gives 135. Before
     * layout getWidth() is 0, so the bar stays empty until a later call. Values outside 0..100 are
     * used as given.
     */
    public void setProgress(int progress){
        text = "下载进度: " + progress + "%";
        progressRect.right =  getWidth()*progress/100;
        invalidate();
    }

    /**
     * Starts from the clickable, not-downloading defaults with white text and a normalColor
     * background, then applies each state's overrides.
     */
    public void setTaskState(TaskState state){
        taskState = state;
        isDownloading = false;
        isClickable = true;
        textPaint.setColor(textColor);
        if (taskState == TaskState.DOWNLOADING) {
            //正在下载中
            isDownloading = true;
            isClickable = false;
            textPaint.setColor(normalColor);
        }
        backgroundColor = normalColor;
        // These states swap to completedColor and refuse clicks, so onTouchEvent swallows touches.
        if (taskState == TaskState.WILL_START ||
                taskState == TaskState.FINISH ||
                taskState == TaskState.FINISH_ALL ||
                taskState == TaskState.AUDIT) {
            //包已满或已经完成
            backgroundColor = completedColor;
            isClickable = false;
        }
        // DOWNLOADING has no label branch, so the previous text stays until setProgress writes the
        // percentage.
        if (taskState == TaskState.NORMAL) {
            text = getStringRes(R.string.start_task);
        } else if (taskState == TaskState.INSTALL) {
            text = getStringRes(R.string.install);
        } else if (taskState == TaskState.START) {
            text = getStringRes(R.string.please_perform);
        } else if(taskState == TaskState.AUDIT){
            text = getStringRes(R.string.task_in_audit);
        }else if (taskState == TaskState.COMPLETED) {
            text = getStringRes(R.string.settlement);
        } else if (taskState == TaskState.FINISH) {
            text = getStringRes(R.string.task_already_complete);
        } else if (taskState == TaskState.FINISH_ALL) {
            text = getStringRes(R.string.package_is_full);
        } else if(taskState == TaskState.WILL_START){
            text = getStringRes(R.string.is_about_to_open);
        }
        invalidate();
    }
}
