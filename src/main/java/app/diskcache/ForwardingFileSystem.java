/*
 * File system that passes each operation to a delegate, with three differences. Listings from g
 * are copied into a new list and sorted. Metadata from i is rebuilt as a new m_2 from the same
 * values when its d field is non-null. k walks up from the file's parent while f reports false,
 * passes each of those directories to delegate.c starting from the outermost, and then calls
 * delegate.k.
 */
package app.diskcache;

import L9.F_2;
import L9.G_2;
import L9.m_2;
import L9.n_2;
import L9.t_2;
import L9.y_2;

import a9.i_2;
import a9.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ForwardingFileSystem extends n_2 {
    public final n_2 delegate;

    public ForwardingFileSystem(n_2 delegate) {
        i_2.f(delegate, "delegate");
        super();
        this.delegate = delegate;
    }

    @Override
    public final F_2 a(y_2 file) {
        i_2.f(file, "file");
        return this.delegate.a(file);
    }

    @Override
    public final void b(y_2 source, y_2 target) {
        i_2.f(source, "source");
        i_2.f(target, "target");
        this.delegate.b(source, target);
    }

    @Override
    public final void c(y_2 dir) {
        this.delegate.c(dir);
    }

    @Override
    public final void d(y_2 path) {
        i_2.f(path, "path");
        this.delegate.d(path);
    }

    @Override
    public final List g(y_2 dir) {
        i_2.f(dir, "dir");
        Iterable<y_2> paths = (Iterable) this.delegate.g(dir);
        ArrayList arrayList = new ArrayList();
        for (y_2 path : paths) {
            i_2.f(path, "path");
            arrayList.add(path);
        }
        // Sorting uses the natural order of y_2; lists of zero or one element skip it.
        if (arrayList.size() > 1) {
            Collections.sort(arrayList);
        }
        return arrayList;
    }

    @Override
    public final m_2 i(y_2 path) {
        i_2.f(path, "path");
        m_2 metadata = this.delegate.i(path);
        if (metadata == null) {
            return null;
        }
        // When d is null the delegate's object is returned as is; otherwise the copy also carries
        // an extras map that has been checked non-null.
        y_2 target = (y_2) metadata.d;
        if (target == null) {
            return metadata;
        }
        Map map = (Map) metadata.i;
        i_2.f(map, "extras");
        Long lastModified = (Long) metadata.g;
        Long lastAccessed = (Long) metadata.h;
        boolean isRegularFile = metadata.b;
        boolean isDirectory = metadata.c;
        Long size = (Long) metadata.e;
        Long createdAt = (Long) metadata.f;
        return new m_2(isRegularFile, isDirectory, target, size, createdAt, lastModified, lastAccessed, map);
    }

    @Override
    public final t_2 j(y_2 file) {
        i_2.f(file, "file");
        return this.delegate.j(file);
    }

    @Override
    public final F_2 k(y_2 file) {
        y_2 parent = file.b();
        n_2 delegate = this.delegate;
        // A file with no parent goes straight to delegate.k.
        if (parent != null) {
            // parents missing on disk, outermost first
            N8.i_2 missing = new N8.i_2();
            // Each directory that f rejects is put one slot before the deque's head, wrapping to
            // the array end when the head is 0. Example: for /a/b/c/file with only /a passing f, c
            // and then b go to the front, so they are handled in the order b, c. The walk stops at
            // the first ancestor that passes f.
            while (parent != null && !f(parent)) {
                missing.g(missing.c + 1);
                int head = missing.a;
                if (head == 0) {
                    Object[] elements = missing.b;
                    i_2.f(elements, "<this>");
                    head = elements.length;
                }
                int index = head - 1;
                missing.a = index;
                missing.b[index] = parent;
                missing.c++;
                parent = parent.b();
            }
            for (y_2 dir : (Iterable<y_2>) missing) {
                i_2.f(dir, "dir");
                delegate.c(dir);
            }
        }
        return delegate.k(file);
    }

    @Override
    public final G_2 l(y_2 file) {
        i_2.f(file, "file");
        return this.delegate.l(file);
    }

    @Override
    public final String toString() {
        // Prints the simple class name followed by the delegate in parentheses.
        return s_2.a(ForwardingFileSystem.class).b() + "(" + this.delegate + ')';
    }
}
