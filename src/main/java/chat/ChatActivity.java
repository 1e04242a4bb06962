/*
 * Builds a screen whose only content is a TextView showing the activity's title, created in code
 * with no layout file.
 */
package chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 聊天界面,显示标题
 */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
