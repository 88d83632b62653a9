package emoji;

import android.util.SparseArray;

import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.MetadataRepo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * One node of the emoji trie that the app's emoji processor (app.ads5.AdCallbackHandler, the copy
 * of emoji2's EmojiProcessor its build carried) walks: a view of emoji2's MetadataRepo.Node, which
 * the library keeps package-private, so its children and metadata are read by reflection.
 * Java, so that {@link #getMetadata()} keeps the platform type the processor's code reads it with.
 */
public final class EmojiNode {
    private final Object node;
    private SparseArray<EmojiNode> children;
    private boolean childrenRead;

    private EmojiNode(Object node) {
        this.node = node;
    }

    /** The trie's root of {@code repo} (MetadataRepo.getRootNode() is package-private). */
    public static EmojiNode rootOf(MetadataRepo repo) {
        try {
            Method getRootNode = MetadataRepo.class.getDeclaredMethod("getRootNode");
            getRootNode.setAccessible(true);
            return new EmojiNode(getRootNode.invoke(repo));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("emoji2 MetadataRepo has no root node", e);
        }
    }

    /** The next nodes by code point, or null for a leaf (Node.mChildren). */
    public SparseArray<EmojiNode> getChildren() {
        if (!childrenRead) {
            SparseArray<?> raw = (SparseArray<?>) read("mChildren");
            if (raw != null) {
                children = new SparseArray<>(raw.size());
                for (int i = 0; i < raw.size(); i++) {
                    children.put(raw.keyAt(i), new EmojiNode(raw.valueAt(i)));
                }
            }
            childrenRead = true;
        }
        return children;
    }

    /** The emoji that ends at this node, or null (Node.getData()). */
    public EmojiMetadata getMetadata() {
        return (EmojiMetadata) read("mData");
    }

    private Object read(String name) {
        try {
            Field field = node.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("emoji2 MetadataRepo.Node has no " + name, e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EmojiNode && ((EmojiNode) other).node == node;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(node);
    }
}
