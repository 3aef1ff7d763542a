/*
 * Caches a message row's content, type and time TextViews so they can be stored in the row's tag.
 */
package unnamed;

import android.widget.TextView;

public class MessageViewHolder{

	TextView content;
	TextView type;
	TextView time;

	MessageViewHolder() {}

}
