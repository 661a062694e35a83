/*
 * Text view that renders post text with emoticon images, styled mentions and tappable URLs, and
 * applies colour, size and alignment from a content model. setValue parses the title as HTML and
 * hands it to setRichText, which lays spans in three passes over the same source: emoticon keys,
 * mention patterns, then URL patterns. Size comes from a step index mapped to fixed dimension
 * resources, raised one or two steps by a size word. Tapping a URL opens it in the in-app web view
 * if it matches the session patterns, otherwise in an outside app after the user confirms.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.app.Session;
import com.mellenia.mirbox.business.circle.detail.ContentTextModel;
import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.ui.WebViewActivity;
import com.mellenia.mirbox.ui.common.util.DialogHelper;
import com.quararex.mcommon.util.ContextUtil;
import com.quararex.mcommon.util.ScreenUtil;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.util.selecttext.SelectableTextHelper;
import com.quararex.mcommon.xwidget.emotionpanel.container.EmotionInfoContainer;
import com.quararex.mcommon.xwidget.spannable.ImageSpanEx;

import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextView extends AppCompatTextView {

    public RichTextView(Context context) {
        super(context);
        init();
    }


    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public final void init() {
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
        SelectableTextHelper textHelper = new SelectableTextHelper(this);
    }

    /**
     * 设置图文混排文本
     */
    public void setRichText(CharSequence source) {
        // Spans are laid on a copy of the source, so all three passes use indexes into the
        // original text.
        SpannableString spannableString = new SpannableString(source);
        Map<String, Integer> emotion = EmotionInfoContainer.emotionResIds;

        if (emotion != null) {
            Set<Map.Entry<String, Integer>> entryset = emotion.entrySet();

            // Start indexes already given an emoticon span. A later key found at the same start is
            // skipped, so when two keys match at one index the entry met first in the map's
            // iteration order wins.
            Vector<Integer> keyIndex = new Vector<>();
            for (Map.Entry<String, Integer> entry : entryset) {
                Vector<Integer> indexes = StringUtil.indexesOf(source.toString(), entry.getKey());
                for (int j = 0; j < indexes.size(); j++) {
                    if (!keyIndex.contains(indexes.get(j))) {
                        // Each occurrence loads its own drawable; when it returns null the span
                        // falls back to the object stored for that key in emotionTexts.
                        Drawable drawable = getResources().getDrawable(entry.getValue());
                        if (drawable != null) {
                            // 2.5 dp converted to pixels serves as both the left and right margin
                            // of the image span.
                            int marginLeft = ScreenUtil.dip2pxSize(getContext(), 2.5f);
                            ImageSpanEx span = new ImageSpanEx(drawable, 10, marginLeft, 0, marginLeft, 0);

                            spannableString.setSpan(span, indexes.get(j), indexes.get(j) + entry.getKey().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableString.setSpan(EmotionInfoContainer.emotionTexts.get(entry.getKey()), indexes.get(j), indexes.get(j) + entry.getKey().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        keyIndex.add(indexes.get(j));
                    }
                }
            }

        }

        // Matches @ followed by the shortest run of non-@ characters up to a space, so a mention
        // is styled only when a space ends it, and the span covers the @ and that space. Example:
        // in "hi @Ann ok" the span runs over "@Ann ".
        final String mention = "@([^@]+?) ";
        String content = source.toString();

        Matcher enter = Pattern.compile(mention).matcher(content);
        while (enter.find()) {
            MentionSpan span = new MentionSpan(enter.group(1));
            spannableString.setSpan(span, enter.start(0), enter.end(0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //正则url
        String URLpattern = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
        // A URL needs an http, https, ftp or file scheme and must end on a character from the
        // narrower final class, so a trailing full stop, comma, question mark or colon stays
        // outside the span.
        Matcher matcher = Pattern.compile(URLpattern).matcher(source);

        while (matcher.find()) {
            UrlSpan span = new UrlSpan(matcher.group(0));
            spannableString.setSpan(span, matcher.start(0), matcher.end(0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        setText(spannableString);
    }

    public void setValue(ContentTextModel model) {
        if (null == model) {
            return;
        }

        // Html.fromHtml turns the title's markup into styled text before the rich spans are added;
        // LinkMovementMethod is what delivers taps to the clickable spans.
        if (model.getTitle() != null) {
            setRichText(Html.fromHtml(model.getTitle()));
            setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Hint carries a colour string here; only values longer than six characters are parsed, so
        // "#FF0000" (seven) is applied while a six-character value leaves the colour as it was.
        if (model.getHint() != null && model.getHint().length() > 6) {
            setTextColor(Color.parseColor(model.getHint()));
        }

        if (model.getContent() != null) {
            // A size word of large, middle or small adds a step bump through getTextSizeFor; any
            // other non-null word leaves the text size untouched, and a null word uses the raw
            // step.
            switch (model.getContent()) {
                case "large":
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizeFor(model));
                    break;
                case "middle":
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizeFor(model));
                    break;
                case "small":
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizeFor(model));
                    break;
            }
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSizeDimen((int) model.getTextSize()));
        }

        // Link carries an alignment word here; values other than left, center or right keep the
        // current gravity.
        if (model.getLink() != null) {
            switch (model.getLink()) {
                case "left":
                    setGravity(Gravity.LEFT);
                    break;
                case "center":
                    setGravity(Gravity.CENTER_HORIZONTAL);
                    break;
                case "right":
                    setGravity(Gravity.RIGHT);
                    break;
            }
        }
    }

    public final float getTextSizeFor(ContentTextModel model) {
        // Fractional sizes are truncated by the cast. Example: step 2 with large becomes 4, giving
        // font_42px; step 4 with large becomes 6, which falls to the default font_46px. Content
        // must be non-null, as switching on null throws.
        int mTextSize = (int) model.getTextSize();
        switch (model.getContent()) {
            case "large":
                mTextSize += 2;
                break;
            case "middle":
                mTextSize += 1;
                break;
            case "small":
                break;
            default:
                break;
        }
        return getFontSizeDimen(mTextSize);
    }

    public final float getFontSizeDimen(int index) {
        float mTextSize;
        // Steps 0 to 4 pick increasing dimension resources; a negative or larger step maps to
        // font_46px.
        switch (index) {
            case 0:
                mTextSize = getResources().getDimension(R.dimen.font_28px);
                break;
            case 1:
                mTextSize = getResources().getDimension(R.dimen.font_30px);
                break;
            case 2:
                mTextSize = getResources().getDimension(R.dimen.font_34px);
                break;
            case 3:
                mTextSize = getResources().getDimension(R.dimen.font_38px);
                break;
            case 4:
                mTextSize = getResources().getDimension(R.dimen.font_42px);
                break;
            default:
                mTextSize = getResources().getDimension(R.dimen.font_46px);
        }

        return mTextSize;
    }

    /**
     * @某人 的样式，点击无操作
     */
    public static class MentionSpan extends ClickableSpan {

        public MentionSpan(String person) {

        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Draws in the paint's link colour without underline, so mentions look like links yet
            // differ from the underlined URLs.
            textPaint.setColor(textPaint.linkColor);
            textPaint.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }

    public static class UrlSpan extends ClickableSpan {
        public String url;

        public UrlSpan(String url) {
            this.url = url;
        }

        String getUrl() {
            return url;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Keeps ClickableSpan's default look: link colour with underline.
            super.updateDrawState(textPaint);
        }

        @Override
        public void onClick(View view) {
            // Matching links open inside the app's web view; others go through a confirmation
            // dialog and, on continue, an ACTION_VIEW intent for an outside app.
            if (isWhitelisted(this.url)) {
                WebViewActivity.launch(ContextUtil.getActivity(view.getContext()), true, this.getUrl());
            } else {
                DialogHelper.showConfirm2Dialog((FragmentActivity) ContextUtil.getActivity(view.getContext()), "此链接是外部链接，可能含有风险，将在你的浏览器打开，是否继续打开？", "取消", null, "继续", new OnClickCallback() {
                    @Override
                    public void onClicked() {
                        Uri uri = Uri.parse(UrlSpan.this.getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // A failure to start the intent, such as no app handling the URI, is
                        // caught and printed so the tap does not crash the app.
                        try {
                            ContextUtil.getActivity(view.getContext()).startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        }

        public final boolean isWhitelisted(String targetStr) {
            // A non-null entry in the session flag map is a cached earlier match. Only matches are
            // cached, so a URL that matches no pattern is scanned against every pattern on each
            // tap; find() accepts a match anywhere in the URL.
            if (Session.getFlagMap().get(targetStr) != null) {
                return true;
            }

            for (Pattern ptn : Session.getPatterns()) {
                if (ptn.matcher(targetStr).find()) {
                    Session.getFlagMap().put(targetStr, true);
                    return true;
                }
            }
            return false;
        }
    }

}
