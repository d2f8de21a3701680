/*
 * Detects WebP input by checking its RIFF header, and passes output wiring, reading and seeking
 * unchanged to an o0_2 delegate built with the "image/webp" type. The sniff in h reads through a
 * four-byte scratch buffer, while c, g and a forward straight to the delegate.
 */
package webp;

import a5.a0_2;

import java.io.IOException;

import y5.l0_2;
import y5.o0_2;
import y5.r_2;
import y5.s_2;
import y5.t_2;
import y5.u_2;

public final class WebpExtractor implements s_2 {
    public final o0_2 delegate;
    public final a0_2 scratch;

    @Override
    public s_2 b() {
        return r_2.a(this);
    }

    @Override
    public void release() {
    }

    public WebpExtractor() {
        // The four-byte scratch holds exactly one header field per read.
        a0_2 parsableByteArray = new a0_2(4);
        this.scratch = parsableByteArray;
        this.delegate = new o0_2(-1, -1, "image/webp");
    }

    @Override
    public void c(u_2 extractorOutput) {
        this.delegate.c(extractorOutput);
    }

    @Override
    public int g(t_2 extractorInput, l0_2 positionHolder) throws IOException {
        return this.delegate.g(extractorInput, positionHolder);
    }

    @Override
    public void a(long seekPosition, long seekTimeUs) {
        this.delegate.a(seekPosition, seekTimeUs);
    }

    @Override
    public boolean h(t_2 extractorInput) throws IOException {
        boolean isWebp = false;
        // Sizes the scratch to four bytes before its backing array e() is filled, so J reads the
        // bytes just taken.
        this.scratch.Q(4);
        extractorInput.o(this.scratch.e(), 0, 4);
        // "RIFF" chunk id
        if (this.scratch.J() != 1380533830) {
            // Any other leading bytes rule the input out at once, with no further reads.
            return false;
        }
        // Moves past the four bytes after the chunk id, so the next read lands on the form type.
        extractorInput.g(4);
        this.scratch.Q(4);
        extractorInput.o(this.scratch.e(), 0, 4);
        // "WEBP" form type
        if (this.scratch.J() == 1464156752) {
            isWebp = true;
        }
        return isWebp;
    }
}
