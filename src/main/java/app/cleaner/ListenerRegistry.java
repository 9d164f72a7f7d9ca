/*
 * addListener returns false for a listener already held and keeps its first position;
 * clearListeners drops them all.
 */
package app.cleaner;

import java.util.LinkedHashSet;

/**
 * 保存一组监听器（按加入顺序，不重复），可添加或全部清除。
 * @param <S>
 */
public abstract class ListenerRegistry<S> extends ChannelEvent {
    public final LinkedHashSet<Listener<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(Listener<S> listener){
        return listeners.add(listener);
    }

    public void clearListeners(){
        listeners.clear();
    }

}
