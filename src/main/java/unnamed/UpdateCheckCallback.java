package unnamed;

import android.content.SharedPreferences;

import com.alimama.mobile.a$a;
import com.alimama.mobile.csdk.umupdate.models.MMEntity;
import com.alimama.mobile.csdk.umupdate.models.Promoter;

import java.util.List;

/**
 * Wraps another a$a callback. When dataReceived gets 1, it forwards the result and may then clear
 * the cached entry. Any other value sends the request with a new callback.
 */
public class UpdateCheckCallback implements a$a {

    public UpdateCheckCallback(com.alimama.mobile.a context, a$a callback, boolean shouldClear, com.alimama.mobile.csdk.umupdate.models.b request)
    {
        this.context = context;
        this.callback = callback;
        this.shouldClear = shouldClear;
        this.request = request;
    }

    /**
     * Optionally removes the cached entry and sends a request with a cleared copy of the entity.
     */
    final void clearEntity(boolean flag)
    {
        try
        {
            // clear() is called on the clone, not on the entity object held by request.
            MMEntity entity = (MMEntity)request.b().clone();
            entity.clear();
            com.alimama.mobile.csdk.umupdate.models.b clearedRequest = new com.alimama.mobile.csdk.umupdate.models.b(entity);
            // With flag false, the cleared copy is built but nothing is removed or sent.
            if(flag)
            {
                com.alimama.mobile.csdk.umupdate.models.c config = request.a();
                SharedPreferences sharedpreferences = com.alimama.mobile.a.a(context).getSharedPreferences(config.c(), 0);
                // Locks the preferences object so this edit is serialized with other code that
                // synchronizes on it. commit() writes synchronously.
                synchronized(sharedpreferences)
                {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.remove(config.e());
                    editor.commit();
                }
                (new com.alimama.mobile.csdk.umupdate.a.i(clearedRequest, null, 0, true)).a(com.alimama.mobile.csdk.umupdate.a.i.c, new Void[0]);
            }
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            // If cloning fails, nothing is removed and no request is sent.
            clonenotsupportedexception.printStackTrace();
        }
    }

    @Override
    public void dataReceived(int i, List<Promoter> arraylist)
    {
        if(i == 1)
        {
            // The result is forwarded before clearing, so callback sees the data first.
            callback.dataReceived(i, arraylist);
            clearEntity(shouldClear);
        } else
        {
            // Sends the original request with a PromoterDataCallback that wraps this object.
            PromoterDataCallback promoterdatacallback = new PromoterDataCallback(this);
            (new com.alimama.mobile.csdk.umupdate.a.i(request, promoterdatacallback, 0, false)).a(com.alimama.mobile.csdk.umupdate.a.i.c, new Void[0]);
        }
    }

    final com.alimama.mobile.a context;

    final a$a callback;

    final boolean shouldClear;

    final com.alimama.mobile.csdk.umupdate.models.b request;
}
