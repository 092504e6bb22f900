package norvora.util.common.domain;

/**
 * A Domain is a stored object that is used to determine how to treat a
 * particular class of data. It allows you to store information about a type or
 * class of data and the Domain instances can store information about how to
 * treat that data. They can have an arbitrary parent, but it must be a valid
 * domain.
 * <p>
 * This interface is an immutable reader interface for a Domains object.
 * 
 */
public interface Domains {

  // methods

  /**
   * Gets the Domain associated with the specified name.
   * 
   * @param name
   *          the name relating to the Domain object.
   * @return the associated Domain.
   * @throws DomainException
   *           if the Domain cannot be found.
   */
  public Domain getDomain(String name) throws DomainException;

}
