package selnonor.omnimobs.entities.base;

/**
 * Marks entities that /data commands leave untouched (see DataCommandsMixin).
 */
public interface IDataCommandImmune {
}
