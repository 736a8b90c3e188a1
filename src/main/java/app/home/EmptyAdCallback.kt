package app.home

import b.g.a.a1.a
import b.g.a.o

/**
 * Every callback of o is ignored, for callers that need no result.
 */
class EmptyAdCallback : o {
    override fun onSuccess() {}
    override fun b(value: String?) {}
    override fun a(error: a?) {}
}
