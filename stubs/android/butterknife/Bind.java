// Stand-in for butterknife.Bind of ButterKnife 7 (gone from ButterKnife 8+), which
// DirectoryActivity still imports; its bindings come from the checked-in _ViewBinding class.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}
