// Stand-in for the Icepick library (frankiesardo/icepick, not served by Maven Central): marks a field
// that the checked-in *$$Icepick class saves to and restores from the instance-state Bundle.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
