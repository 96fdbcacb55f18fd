// Stand-in for the B4A runtime's ListViewWrapper (not the real library): an android ListView over an adapter of
// one- and two-line rows. The row style comes from the template labels of SingleLineLayout / TwoLinesLayout.
// Raises "<event>_itemclick"(position, value) and "<event>_itemlongclick"(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Keeps rows in a Rows adapter that is set on the ListView when it is created, so every method
 * reaches the list through getObject().getAdapter(). Each add and Clear calls notifyDataSetChanged
 * so the list redraws. Row views are rebuilt on each getView call from the SingleLineLayout or
 * TwoLinesLayout template labels. Their text size, colour, gravity and typeface are copied at draw
 * time, so template changes show on rows drawn later.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	@Override
	protected ListView createView(Context context) {
		ListView lv = new ListView(context);
		lv.setAdapter(new Rows(context));
		return lv;
	}

	@Override
	protected void wireEvents(final BA ba, final String event) {
		super.wireEvents(ba, event);
		if (ba.subExists(event + "_itemclick"))
			getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(parent, event + "_itemclick", position, rows().items.get(position).value);
				}
			});
		if (ba.subExists(event + "_itemlongclick"))
			getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(parent, event + "_itemlongclick", position, rows().items.get(position).value);
					return true;
				}
			});
	}

	private Rows rows() {
		return (Rows) getObject().getAdapter();
	}

	public SingleLineLayout getSingleLineLayout() {
		return rows().single;
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return rows().two;
	}

	public void Clear() {
		rows().items.clear();
		rows().notifyDataSetChanged();
	}

	public void AddSingleLine(CharSequence text) {
		AddSingleLine2(text, text);
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		add(new Item(text, null, null, value));
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		add(new Item(text1, text2, bitmap, value));
	}

	private void add(Item item) {
		rows().items.add(item);
		rows().notifyDataSetChanged();
	}

	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
		int itemHeight;

		SingleLineLayout(Context context, int itemHeight) {
			Label.setObject(new TextView(context));
			Label.setTextSize(16);
			Label.getObject().setGravity(Gravity.CENTER_VERTICAL);
			this.itemHeight = itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public static class TwoLinesLayout extends SingleLineLayout {
		public LabelWrapper SecondLabel = new LabelWrapper();

		TwoLinesLayout(Context context, int itemHeight) {
			super(context, itemHeight);
			SecondLabel.setObject(new TextView(context));
			SecondLabel.setTextSize(14);
			SecondLabel.getObject().setGravity(Gravity.CENTER_VERTICAL);
		}
	}

	private static class Item {
		final CharSequence text1, text2;
		final Bitmap bitmap;
		final Object value;

		Item(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
			this.text1 = text1;
			this.text2 = text2;
			this.bitmap = bitmap;
			this.value = value;
		}
	}

	private static class Rows extends BaseAdapter {
		final ArrayList<Item> items = new ArrayList<Item>();
		final SingleLineLayout single;
		final TwoLinesLayout two;

		Rows(Context context) {
			float dip = context.getResources().getDisplayMetrics().density;
			single = new SingleLineLayout(context, Math.round(50 * dip));
			two = new TwoLinesLayout(context, Math.round(60 * dip));
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position).value;
		}

		public long getItemId(int position) {
			return position;
		}

		/** A fresh row each time, styled like the layout's template labels. */
		public View getView(int position, View convertView, ViewGroup parent) {
			Item item = items.get(position);
			Context c = parent.getContext();
			int pad = Math.round(5 * c.getResources().getDisplayMetrics().density);
			if (item.text2 == null) {
				TextView t = styled(new TextView(c), single.Label.getObject(), item.text1);
				t.setPadding(pad, 0, pad, 0);
				t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, single.itemHeight));
				return t;
			}
			int h = two.itemHeight, w = parent.getWidth();
			BALayout row = new BALayout(c);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
			int left = pad;
			if (item.bitmap != null) {
				ImageView iv = new ImageView(c);
				iv.setImageBitmap(item.bitmap);
				row.addView(iv, new BALayout.LayoutParams(pad, 0, h, h));
				left += h + pad;
			}
			row.addView(styled(new TextView(c), two.Label.getObject(), item.text1),
					new BALayout.LayoutParams(left, 0, Math.max(0, w - left), h / 2));
			row.addView(styled(new TextView(c), two.SecondLabel.getObject(), item.text2),
					new BALayout.LayoutParams(left, h / 2, Math.max(0, w - left), h - h / 2));
			return row;
		}

		private static TextView styled(TextView t, TextView template, CharSequence text) {
			t.setText(text);
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
			t.setTextColor(template.getTextColors());
			t.setGravity(template.getGravity());
			t.setTypeface(template.getTypeface());
			t.setSingleLine(true);
			return t;
		}
	}
}
